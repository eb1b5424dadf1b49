/*
 * Keeps ProductContentActivity_B's page indicator in step with the gallery, writing a 1-based
 * "current/total" label with zero padding.
 */
package com.weldelio.activity;

import android.view.View;
import android.widget.AdapterView;

final class ProductContentBPageSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  final ProductContentActivity_B activity;

  ProductContentBPageSelectedListener(ProductContentActivity_B paramActivity)
  {
    this.activity = paramActivity;
  }

  @Override
  public final void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // For more than nine images, only the current page gets a leading zero, and only while it is 9
    // or less. For example, position 3 of 12 shows "04/12", and position 10 shows "11/12".
    if (this.activity.productInfo.images.size() > 9)
    {
      // two-digit numbers need no leading zero
      this.activity.pageIndicator.setText((paramInt + 1 > 9 ? "" : "0") + String.valueOf(paramInt + 1) + "/" + this.activity.productInfo.images.size());
    }
    else
    {
      // For nine or fewer images, both numbers get a leading zero, so position 2 of 5 shows
      // "03/05".
      this.activity.pageIndicator.setText("0" + String.valueOf(paramInt + 1) + "/" + "0" + this.activity.productInfo.images.size());
    }
  }

  @Override
  public final void onNothingSelected(AdapterView paramAdapterView)
  {
  }
}
