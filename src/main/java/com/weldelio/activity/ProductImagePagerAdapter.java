/*
 * Shows the activity's prebuilt imageViews as ViewPager pages. It adds and removes the same view
 * objects rather than creating them, and each page object is its view. Every time a page is
 * created it gets a PagerImageLoadListener, so a finished image load can ask the activity to
 * refresh. No pager state is saved or restored.
 */
package com.weldelio.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class ProductImagePagerAdapter extends PagerAdapter
{
  final ProductContentActivity activity;

  ProductImagePagerAdapter(ProductContentActivity paramActivity)
  {
    this.activity = paramActivity;
  }

  @Override
  public final void destroyItem(View paramView, int paramInt, Object paramObject)
  {
    ((ViewPager)paramView).removeView(this.activity.imageViews.get(paramInt));
  }

  @Override
  public final void finishUpdate(View paramView)
  {
  }

  @Override
  public final int getCount()
  {
    // The page count is read live from imageViews, so it reflects the list's size whenever the
    // pager asks.
    return this.activity.imageViews.size();
  }

  @Override
  public final int getItemPosition(Object paramObject)
  {
    return super.getItemPosition(paramObject);
  }

  @Override
  public final Object instantiateItem(View paramView, int paramInt)
  {
    ((ViewPager)paramView).addView(this.activity.imageViews.get(paramInt));
    // A fresh load listener is attached on each instantiation, replacing any earlier one on that
    // view.
    this.activity.imageViews.get(paramInt).setImageLoadCallback(new PagerImageLoadListener(this));
    return this.activity.imageViews.get(paramInt);
  }

  @Override
  public final boolean isViewFromObject(View paramView, Object paramObject)
  {
    // Pages are matched by identity because instantiateItem returns the view itself as the key.
    return paramView == paramObject;
  }

  @Override
  public final void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader)
  {
  }

  @Override
  public final Parcelable saveState()
  {
    // Returning null means nothing about the pages is kept across state saves.
    return null;
  }

  @Override
  public final void startUpdate(View paramView)
  {
  }
}
