/*
 * Opens ProductContentActivity in picture mode with the product's whole image list, whatever
 * gallery item was clicked.
 */
package com.weldelio.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ProductContentBItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ProductContentActivity_B activity;

  ProductContentBItemClickListener(ProductContentActivity_B paramActivity)
  {
    this.activity = paramActivity;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent tmpIntent = new Intent(this.activity.getApplicationContext(), ProductContentActivity.class);
    // The full images list is passed and the clicked position is not, so the new screen gets no
    // indication of which image was tapped.
    tmpIntent.putStringArrayListExtra("imgsList", this.activity.productInfo.images);
    // The picOrNot flag set to true tells ProductContentActivity to open as a picture viewer
    // rather than loading a product.
    tmpIntent.putExtra("picOrNot", true);
    this.activity.startActivity(tmpIntent);
  }
}
