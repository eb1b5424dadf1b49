/*
 * Holds one picture URL and fetches it on demand; each getBitmap call opens a new connection.
 */
package com.weldelio.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * A picture at a URL, fetched and decoded off the main thread.
 */
public final class UrlImageSource
{
  final String url;

  public UrlImageSource(String paramString)
  {
    this.url = paramString;
  }

  /**
   * Returns the decoded picture, or null when it can't be fetched or decoded.
   */
  Bitmap getBitmap()
  {
    // try-with-resources closes the stream whether decoding succeeds or throws.
    try (InputStream in = new URL(this.url).openStream())
    {
      return BitmapFactory.decodeStream(in);
    }
    catch (Exception exception)
    {
      return null;
    }
  }
}
