/*
 * Reads one integer from the private "settings" preferences, where JsonClient also reads the
 * server address. A missing key falls back to the resource value.
 */
package com.weldelio.model;

import android.content.Context;

import com.weldelio.aqwl62.R;

/**
 * Reads the app's status: the "status" setting, else the default in res/values/settings.xml; 1
 * turns statistics on.
 */
public final class ContextStatusChecker
{
  public static int getStatus(Context paramContext)
  {
    return paramContext.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("status", paramContext.getResources().getInteger(R.integer.status));
  }
}
