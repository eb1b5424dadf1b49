/*
 * Adds pinch zoom and a load notice to SmartImageView. Every touch goes to a ScaleGestureDetector,
 * whose scale events grow or shrink a matrix around the pinch focus. The first scale copies the
 * current image matrix and switches to matrix scaling, so zoom starts from the picture as already
 * shown. setImageBitmap, which SmartImageView calls when a fetch finishes, then notifies the
 * callback.
 */
package com.weldelio.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * A SmartImageView that zooms with a pinch and tells its callback when its picture is shown.
 */
public class MultiTouchImageView extends SmartImageView
{
  private final Matrix matrix = new Matrix();
  private final ScaleGestureDetector detector;
  private ImageLoadCallback callback;

  public MultiTouchImageView(Context paramContext)
  {
    super(paramContext);
    this.detector = new ScaleGestureDetector(paramContext, new ScaleGestureDetector.SimpleOnScaleGestureListener()
    {
      @Override
      public boolean onScale(ScaleGestureDetector paramDetector)
      {
        if (getScaleType() != ScaleType.MATRIX)
        {
          // Copying before the switch keeps the current fit; otherwise the picture would jump to
          // an unscaled identity matrix.
          MultiTouchImageView.this.matrix.set(getImageMatrix());
          setScaleType(ScaleType.MATRIX);
        }
        // Example: a factor of 1.1 at focus (100, 200) enlarges by 10% and keeps that point fixed.
        // Factors multiply across events.
        MultiTouchImageView.this.matrix.postScale(paramDetector.getScaleFactor(), paramDetector.getScaleFactor(), paramDetector.getFocusX(), paramDetector.getFocusY());
        setImageMatrix(MultiTouchImageView.this.matrix);
        return true;
      }
    });
  }

  public void setImageLoadCallback(ImageLoadCallback paramCallback)
  {
    this.callback = paramCallback;
  }

  @Override
  public void setImageBitmap(Bitmap paramBitmap)
  {
    super.setImageBitmap(paramBitmap);
    if (this.callback != null)
      this.callback.onLoaded();
  }

  @Override
  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    // All touches go only to the detector, so ImageView's own touch handling never runs.
    return this.detector.onTouchEvent(paramMotionEvent);
  }
}
