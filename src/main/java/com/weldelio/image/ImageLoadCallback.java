/*
 * Implemented by code that must react once a MultiTouchImageView has set its picture.
 */
package com.weldelio.image;

/**
 * Told when an image view has shown its loaded picture.
 */
public interface ImageLoadCallback
{
  void onLoaded();
}
