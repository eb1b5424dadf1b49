/*
 * Small helpers used across the app: density conversion, a connectivity check, URL encoding and a
 * debug log.
 */
package com.weldelio.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.net.URLEncoder;

public final class Utils
{
  public static int dip2px(Context paramContext, float paramFloat)
  {
    // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.
    return (int)(paramFloat * paramContext.getResources().getDisplayMetrics().density + 0.5F);
  }

  public static boolean isNetworkAvailable(Context paramContext)
  {
    NetworkInfo info = ((ConnectivityManager)paramContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    // getActiveNetworkInfo gives null when no network is active, which counts as unavailable.
    return (info != null) && info.isConnected();
  }

  /**
   * URL-encodes paramString as UTF-8.
   */
  public static String encode(String paramString)
  {
    try
    {
      return URLEncoder.encode(paramString, "UTF-8");
    }
    catch (Exception exception)
    {
      // On failure the text is returned unencoded.
      return paramString;
    }
  }

  /**
   * Logs the place it is called from.
   */
  public static void log()
  {
    // Index 1 is the caller's frame, since index 0 is log itself.
    Log.d("weldelio", new Throwable().getStackTrace()[1].toString());
  }
}
