/*
 * Opens a product detail screen for the clicked row of ProductsListActivity. The activity's
 * contentStyle picks which of two detail activities opens, and the product's id and name go along
 * as extras.
 */
package com.weldelio.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ProductsGalleryItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ProductsListActivity activity;

  ProductsGalleryItemClickListener(ProductsListActivity paramActivity)
  {
    this.activity = paramActivity;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent tmpIntent = new Intent();
    // Only contentStyle 1 opens ProductContentActivity_B; any other value opens
    // ProductContentActivity.
    if (this.activity.contentStyle == 1)
      tmpIntent.setClass(this.activity.getApplicationContext(), ProductContentActivity_B.class);
    else
      tmpIntent.setClass(this.activity.getApplicationContext(), ProductContentActivity.class);
    // The list position indexes products directly, which assumes the list has no header rows
    // offsetting positions.
    tmpIntent.putExtra("productid", this.activity.products.get(paramInt).id);
    tmpIntent.putExtra("productname", this.activity.products.get(paramInt).name);
    this.activity.startActivity(tmpIntent);
  }
}
