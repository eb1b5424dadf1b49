/*
 * Implements item selection for the gallery with empty callbacks, so selecting an item or clearing
 * the selection changes nothing.
 */
package com.weldelio.activity;

import android.view.View;
import android.widget.AdapterView;

final class ProductsGallerySelectListener
  implements AdapterView.OnItemSelectedListener
{
  final ProductsListGalleryActivity activity;

  ProductsGallerySelectListener(ProductsListGalleryActivity paramActivity)
  {
    this.activity = paramActivity;
  }

  @Override
  public final void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
  }

  @Override
  public final void onNothingSelected(AdapterView paramAdapterView)
  {
  }
}
