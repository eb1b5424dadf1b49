/*
 * Reacts to a pager image finishing loading by asking ProductContentActivity, through its handler,
 * to refresh (code 1000), unless the activity is still loading.
 */
package com.weldelio.activity;

import com.weldelio.image.ImageLoadCallback;

final class PagerImageLoadListener
  implements ImageLoadCallback
{
  final ProductImagePagerAdapter owner;

  PagerImageLoadListener(ProductImagePagerAdapter paramOwner)
  {
    this.owner = paramOwner;
  }

  @Override
  public final void onLoaded()
  {
    // The isLoading check stops refresh requests during a load; code 1000 maps to
    // activity.refresh() in ProductContentHandler.
    if (!this.owner.activity.isLoading)
      this.owner.activity.handler.sendEmptyMessage(1000);
  }
}
