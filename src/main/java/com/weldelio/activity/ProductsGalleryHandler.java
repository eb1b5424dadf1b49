package com.weldelio.activity;

import android.os.Handler;
import android.os.Message;

import com.weldelio.util.Utils;

/**
 * Drives the product gallery grid; visibility 0 is VISIBLE and 8 is GONE.
 */
final class ProductsGalleryHandler extends Handler
{
  final ProductsListGalleryActivity activity;

  ProductsGalleryHandler(ProductsListGalleryActivity paramProductsListGalleryActivity)
  {
    this.activity = paramProductsListGalleryActivity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    // A reload starts only when the network is up; otherwise the empty view replaces the grid.
    case 0:
      if (Utils.isNetworkAvailable(this.activity))
      {
        this.activity.loadingView.setVisibility(0);
        this.activity.gridView.setVisibility(0);
        this.activity.reload();
        break;
      }
      this.activity.loadingView.setVisibility(8);
      this.activity.gridView.setVisibility(8);
      this.activity.emptyView.setVisibility(0);
      break;
    // Hides both progress views, then shows the grid if products exist and the empty view
    // otherwise.
    case 1:
      this.activity.loadingView.setVisibility(8);
      this.activity.progressBar.setVisibility(8);
      if (!this.activity.products.isEmpty())
      {
        this.activity.gridView.setVisibility(0);
        this.activity.adapter.notifyDataSetChanged();
        break;
      }
      this.activity.emptyView.setVisibility(0);
      break;
    default:
      break;
    }
  }
}
