/*
 * Lists one category's products a page at a time. onCreate reads the category id and content style
 * from the intent and builds the adapter. It then lets setupViews choose the layout and handler,
 * and sends message 0 to that handler. loadNextPage bumps pageIndex and requests the next page.
 * The reply reaches the handler as message 3, with a code that tells the first page from later
 * ones. Tapping the list footer calls loadNextPage again.
 */
package com.weldelio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weldelio.aqwl62.R;
import com.weldelio.model.ProductInfo;
import com.weldelio.net.JsonClient;

import java.util.ArrayList;

/**
 * A category's products a page at a time; the list's footer loads the next page.
 */
public class ProductsListActivity extends Activity
{
  /**
   * Set by setupViews, so a subclass can install its own handler before message 0 is sent.
   */
  Handler handler;
  /**
   * Shared with the adapter. ProductsListGalleryActivity clears it before reloading.
   */
  final ArrayList<ProductInfo> products = new ArrayList<ProductInfo>();
  int totalCount;
  /**
   * Starts at 0, so the first loadNextPage asks for page 1.
   */
  int pageIndex;
  int categoryId;
  int contentStyle;
  ProductsListAdapter adapter;
  ListView listView;
  View loadingView;
  View emptyView;
  TextView headerView;
  View toolbarView;
  TextView noDataText;
  View footerView;
  View loadMoreView;
  TextView loadFailView;

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    this.categoryId = getIntent().getIntExtra("categoryid", 0);
    this.contentStyle = getIntent().getIntExtra("contentstyle", 0);
    // Built before setupViews, because the gallery subclass attaches it to its grid there.
    this.adapter = new ProductsListAdapter(this);
    setupViews();
    // Sent after setupViews, so it reaches whichever handler setupViews installed.
    this.handler.sendEmptyMessage(0);
  }

  /**
   * Sets the layout, the handler and the views; the gallery sets its own.
   */
  void setupViews()
  {
    setContentView(R.layout.productslist);
    this.handler = new ProductsListHandler(this);
    this.listView = findViewById(R.id.list);
    this.loadingView = findViewById(R.id.loading);
    this.emptyView = findViewById(R.id.empty);
    // The empty view also serves as the no-data text.
    this.noDataText = (TextView)this.emptyView;
    this.toolbarView = findViewById(R.id.toolbar);
    this.headerView = findViewById(R.id.header);
    this.headerView.setText(getIntent().getStringExtra("categoryname"));
    this.footerView = View.inflate(this, R.layout.list_footer, null);
    this.loadMoreView = this.footerView.findViewById(R.id.loadmore);
    this.loadFailView = this.footerView.findViewById(R.id.loadfail);
    // A tap shows the loading row, hides the failure row and asks for the next page.
    this.footerView.setOnClickListener(paramView ->
    {
      this.loadMoreView.setVisibility(View.VISIBLE);
      this.loadFailView.setVisibility(View.GONE);
      loadNextPage(this);
    });
    // Added as not selectable, so the list treats it as disabled and only its own click listener
    // reacts.
    this.listView.addFooterView(this.footerView, null, false);
    this.listView.setOnItemClickListener(new ProductsGalleryItemClickListener(this));
  }

  /**
   * Asks for the page after pageIndex; the reply's code is 1 for the first page, 2 for a later
   * one, and 3 when it fails.
   */
  static void loadNextPage(ProductsListActivity paramActivity)
  {
    // Example: pageIndex 0 becomes 1 and the callback gets code 1. The next call asks for page 2
    // with code 2.
    paramActivity.pageIndex += 1;
    JsonClient.get(paramActivity, "getproductlist?categoryid=" + paramActivity.categoryId + "&page=" + paramActivity.pageIndex,
        new ProductsListCallback(paramActivity, paramActivity.handler.obtainMessage(3), paramActivity.pageIndex == 1 ? 1 : 2));
  }

  static void updateFooter(ProductsListActivity paramActivity)
  {
    // Puts the load_more text on the failure row.
    paramActivity.loadFailView.setText(R.string.load_more);
  }
}
