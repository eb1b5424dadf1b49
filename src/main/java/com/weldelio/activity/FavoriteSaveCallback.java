/*
 * Handles the server's reply to a save-favourite request for ProductContentActivity and always
 * answers by posting one Message to the activity's handler. A reply whose savefavorite.result
 * reads "succeed" turns the message into code 4 (success toast). Any other reply, a parse error or
 * a network failure posts the message with the code the caller gave it. The trimmed result text is
 * also stored in favoriteMessage, where the handler can show it as a toast.
 */
package com.weldelio.activity;

import android.os.Message;

import com.weldelio.net.JsonResponseHandler;

import org.json.JSONObject;

final class FavoriteSaveCallback extends JsonResponseHandler
{
  final ProductContentActivity activity;
  private final Message message;

  FavoriteSaveCallback(ProductContentActivity paramActivity, Message paramMessage)
  {
    this.activity = paramActivity;
    this.message = paramMessage;
  }

  @Override
  public final void onJsonResponse(JSONObject paramJSONObject)
  {
    onSuccess(paramJSONObject);
  }

  @Override
  public final void onFailure(Throwable paramThrowable)
  {
    // On a network failure the message goes out unchanged, so the handler gets the caller's
    // original code.
    this.activity.handler.sendMessage(this.message);
  }

  @Override
  public final void onSuccess(JSONObject paramJSONObject)
  {
    try
    {
      if (paramJSONObject.has("savefavorite"))
      {
        JSONObject favoriteJson = paramJSONObject.getJSONObject("savefavorite");
        // Stored before the check below so that, on a non-success reply, the handler can show the
        // server's own text instead of a generic failure string.
        this.activity.favoriteMessage = favoriteJson.optString("result").trim();
        if ("succeed".equals(this.activity.favoriteMessage))
          this.message.what = 4;
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    finally
    {
      // The finally block posts the message on every path: success, a missing key and an
      // exception. The screen is therefore always told that the request ended.
      this.activity.handler.sendMessage(this.message);
    }
  }
}
