/*
 * Refreshes the gallery activity's adapter on every focus change of the watched view, whether
 * focus is gained or lost.
 */
package com.weldelio.activity;

import android.view.View;

final class ProductsGalleryFocusListener
  implements View.OnFocusChangeListener
{
  final ProductsListGalleryActivity activity;

  ProductsGalleryFocusListener(ProductsListGalleryActivity paramActivity)
  {
    this.activity = paramActivity;
  }

  @Override
  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    this.activity.adapter.notifyDataSetChanged();
  }
}
