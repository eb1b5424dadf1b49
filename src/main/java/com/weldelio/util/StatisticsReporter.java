/*
 * Builds a statistics query from five values and sends it through JsonClient with no handler, so
 * the reply and any failure are ignored.
 */
package com.weldelio.util;

import android.content.Context;

import com.weldelio.net.JsonClient;

/**
 * Sends a statistics hit to the server, off the main thread; the values go as given, already
 * encoded.
 */
public final class StatisticsReporter
{
  public static void report(Context paramContext, String paramAction, String paramPage, String paramId, String paramExtra, String paramName)
  {
    JsonClient.get(paramContext, "statistics?action=" + paramAction + "&page=" + paramPage + "&id=" + paramId + "&extra=" + paramExtra + "&name=" + paramName, null);
  }
}
