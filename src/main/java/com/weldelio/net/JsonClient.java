/*
 * Runs one server request per call, on a new thread. The URL is the configured server address
 * followed by the request text. The whole body is read as UTF-8 and parsed as one JSON object, and
 * the result goes to the handler's onJsonResponse on the main thread. Any failure in the
 * connection, the read or the parse goes to onFailure instead.
 */
package com.weldelio.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.weldelio.aqwl62.R;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * GETs a request from the shop's server on a background thread and hands the parsed JSON, or the
 * failure, to a handler on the main thread.
 */
public final class JsonClient
{
  /**
   * Callbacks are posted here so that handlers may touch views.
   */
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  /**
   * The server address: the "server" setting, else the default in res/values/settings.xml.
   */
  public static String serverUrl(Context paramContext)
  {
    return paramContext.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("server", paramContext.getString(R.string.server_url));
  }

  /**
   * Requests paramRequest, e.g. "getproductlist?categoryid=1&page=2"; a null handler ignores the reply.
   */
  public static void get(Context paramContext, final String paramRequest, final JsonResponseHandler paramHandler)
  {
    // Plain concatenation, so the request text must already be encoded.
    final String url = serverUrl(paramContext) + paramRequest;
    new Thread()
    {
      @Override
      public void run()
      {
        try (InputStream in = new URL(url).openStream())
        {
          // The \A delimiter makes next() return the whole stream as one token. An empty body
          // makes it throw, and that reaches onFailure.
          final JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
          if (paramHandler != null)
            MAIN.post(() -> paramHandler.onJsonResponse(json));
        }
        catch (final Exception exception)
        {
          if (paramHandler != null)
            MAIN.post(() -> paramHandler.onFailure(exception));
        }
      }
    }.start();
  }
}
