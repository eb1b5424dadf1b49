/*
 * Drives ProductsListGalleryActivity's grid from two codes. Code 0 starts a load when a network is
 * present and otherwise shows the empty view. Code 1 ends a load, showing the grid and refreshing
 * the adapter when products exist, or the empty view when the list is empty.
 */
package com.weldelio.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.weldelio.util.Utils;

/**
 * Drives the product gallery grid.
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
    case 0:
      // Both the loading view and the grid are shown before reload runs, so the grid is ready when
      // data arrives.
      if (Utils.isNetworkAvailable(this.activity))
      {
        this.activity.loadingView.setVisibility(View.VISIBLE);
        this.activity.gridView.setVisibility(View.VISIBLE);
        this.activity.reload();
        break;
      }
      // Without a network no request is made and only the empty view is left visible.
      this.activity.loadingView.setVisibility(View.GONE);
      this.activity.gridView.setVisibility(View.GONE);
      this.activity.emptyView.setVisibility(View.VISIBLE);
      break;
    case 1:
      // Both spinners are hidden first, on every code 1, whatever the result.
      this.activity.loadingView.setVisibility(View.GONE);
      this.activity.progressBar.setVisibility(View.GONE);
      // notifyDataSetChanged makes the grid re-read products, which the activity has just filled.
      if (!this.activity.products.isEmpty())
      {
        this.activity.gridView.setVisibility(View.VISIBLE);
        this.activity.adapter.notifyDataSetChanged();
        break;
      }
      this.activity.emptyView.setVisibility(View.VISIBLE);
      break;
    default:
      break;
    }
  }
}
