/*
 * Runs ProductsListActivity's paged list from four codes. Code 0 starts a load if a network is
 * present, code 1 shows the first page or the no-data state, code 2 takes a later page, and code 3
 * handles a failed request. The footer is removed once products.size() equals totalCount. Code 3
 * rolls pageIndex back after a failed later page.
 */
package com.weldelio.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.weldelio.aqwl62.R;
import com.weldelio.util.Utils;

/**
 * Drives the paged product list.
 */
final class ProductsListHandler extends Handler
{
  final ProductsListActivity activity;

  ProductsListHandler(ProductsListActivity paramProductsListActivity)
  {
    this.activity = paramProductsListActivity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 0:
      // Without a network, the list is hidden and the empty view is shown instead of issuing a
      // request.
      if (Utils.isNetworkAvailable(this.activity))
      {
        this.activity.loadingView.setVisibility(View.VISIBLE);
        this.activity.listView.setVisibility(View.VISIBLE);
        ProductsListActivity.loadNextPage(this.activity);
        break;
      }
      this.activity.loadingView.setVisibility(View.GONE);
      this.activity.listView.setVisibility(View.GONE);
      this.activity.emptyView.setVisibility(View.VISIBLE);
      break;
    case 1:
      this.activity.loadingView.setVisibility(View.GONE);
      if (!this.activity.products.isEmpty())
      {
        this.activity.loadingView.setVisibility(View.GONE);
        // The adapter is attached only here, once the first page has at least one product.
        this.activity.listView.setAdapter(this.activity.adapter);
        // The footer goes only when every item has arrived; for example, with totalCount 8 and 8
        // products loaded it is removed, while with 8 of 20 loaded it stays.
        if ((this.activity.listView.getFooterViewsCount() > 0) && (this.activity.products.size() == this.activity.totalCount))
          this.activity.listView.removeFooterView(this.activity.footerView);
        break;
      }
      // An empty first page sets the list's empty view and hides the header and toolbar.
      this.activity.listView.setEmptyView(this.activity.emptyView);
      this.activity.headerView.setVisibility(View.GONE);
      this.activity.toolbarView.setVisibility(View.GONE);
      this.activity.noDataText.setText(R.string.nodata);
      break;
    case 2:
      // An empty list ignores code 2 entirely.
      if (!this.activity.products.isEmpty())
      {
        this.activity.adapter.notifyDataSetChanged();
        if (this.activity.listView.getFooterViewsCount() > 0)
        {
          // With 15 of 40 items loaded, loadMoreView is hidden and loadFailView shown. With 40 of
          // 40, the footer is removed.
          if (this.activity.products.size() < this.activity.totalCount)
          {
            this.activity.loadMoreView.setVisibility(View.GONE);
            this.activity.loadFailView.setVisibility(View.VISIBLE);
            Utils.log();
          }
          else
          {
            this.activity.listView.removeFooterView(this.activity.footerView);
            Utils.log();
          }
        }
        // The footer is updated after the counts are compared, whichever branch ran.
        ProductsListActivity.updateFooter(this.activity);
      }
      break;
    case 3:
      // A failure on page 1 shows the empty view, as there is nothing already listed.
      if (this.activity.pageIndex == 1)
      {
        this.activity.loadingView.setVisibility(View.GONE);
        this.activity.emptyView.setVisibility(View.VISIBLE);
        this.activity.listView.setEmptyView(this.activity.emptyView);
        break;
      }
      this.activity.loadMoreView.setVisibility(View.GONE);
      this.activity.loadFailView.setVisibility(View.VISIBLE);
      this.activity.loadFailView.setText(R.string.load_fail);
      // After a failed later page, pageIndex is stepped back by one, undoing the increment for the
      // page that did not load.
      this.activity.pageIndex -= 1;
      break;
    default:
      break;
    }
  }
}
