/*
 * Supplies ProductContentActivity_B's image gallery with one image view per URL in
 * productInfo.images. Each view loads its URL asynchronously, with def_icon_m as the placeholder,
 * and is sized to the full screen width. Its height is derived from that width and the padding.
 * Every view is built fresh.
 */
package com.weldelio.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.weldelio.aqwl62.R;
import com.weldelio.image.SmartImageView;
import com.weldelio.image.UrlImageSource;
import com.weldelio.util.Utils;

final class ImageGalleryAdapter extends BaseAdapter
{
  final ProductContentActivity_B activity;
  /**
   * Padding in pixels, taken from Utils.dip2px for 20; it is applied on the left, top and right of
   * each image and also enters the height calculation.
   */
  int padding = 0;
  Context context;

  public ImageGalleryAdapter(ProductContentActivity_B paramActivity, Context paramContext)
  {
    this.activity = paramActivity;
    this.context = paramContext;
    this.padding = Utils.dip2px(paramActivity, 20.0F);
  }

  @Override
  public final int getCount()
  {
    // The count tracks the activity's current productInfo, so productInfo must be set before this
    // adapter is attached.
    return this.activity.productInfo.images.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return Integer.valueOf(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // A new view is created on every call and paramView is never reused, so no stale image from a
    // recycled view can show.
    SmartImageView itemView = new SmartImageView(this.activity.getApplicationContext());
    itemView.setPadding(this.padding, this.padding, this.padding, 0);

    itemView.setImage(new UrlImageSource(this.activity.productInfo.images.get(paramInt)), R.drawable.def_icon_m);
    itemView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    // Height is (screenWidth - 2*padding) / 1.826087 + padding, truncated to an int. For example,
    // with a width of 720 and a padding of 40: (720 - 80) / 1.826087 ≈ 350.48, plus 40 ≈ 390.48,
    // giving 390 px.
    itemView.setLayoutParams(new Gallery.LayoutParams(this.activity.screenWidth, (int)((this.activity.screenWidth - 2 * this.padding) / 1.826087F + this.padding)));
    // Holds the position of the view most recently built, which is not necessarily the item the
    // gallery is showing.
    this.activity.selectedIndex = paramInt;
    return itemView;
  }
}
