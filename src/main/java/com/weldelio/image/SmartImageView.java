/*
 * Loads a picture for an ImageView off the main thread. setImage shows the default resource right
 * away, fetches on a new thread per call, and posts the bitmap back to the main thread. The source
 * field both skips repeated requests for the same URL and drops results from a request that a
 * newer one has replaced.
 */
package com.weldelio.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a default drawable, then the picture loaded from a URL in the background.
 */
public class SmartImageView extends ImageView
{
  /**
   * Static, so all instances share one main-thread handler.
   */
  private static final Handler MAIN = new Handler(Looper.getMainLooper());
  private UrlImageSource source;

  public SmartImageView(Context paramContext)
  {
    super(paramContext);
  }

  public SmartImageView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public void setImage(final UrlImageSource paramSource, Integer paramDefault)
  {
    // Adapters bind a row on every layout pass; the same URL is not fetched again.
    if ((this.source != null) && this.source.url.equals(paramSource.url))
      return;
    this.source = paramSource;
    // Stays shown until the fetch ends; a failed fetch leaves it in place.
    setImageResource(paramDefault);
    new Thread()
    {
      @Override
      public void run()
      {
        // Runs on the background thread. UrlImageSource returns null on any failure.
        final Bitmap bitmap = paramSource.getBitmap();
        // A recycled view may have been given another source meanwhile.
        if (bitmap != null)
          MAIN.post(() -> { if (SmartImageView.this.source == paramSource) setImageBitmap(bitmap); });
      }
    }.start();
  }
}
