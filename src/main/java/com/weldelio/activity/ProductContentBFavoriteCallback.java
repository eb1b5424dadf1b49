/*
 * Handles the save-favourite reply for ProductContentActivity_B and always posts exactly one
 * Message to its handler. The message becomes code 2 (success toast) when savefavorite.result,
 * once trimmed, equals "succeed". Otherwise it keeps the caller's code. The server's result text
 * is kept in resultMessage, from which the handler's failure branch builds its toast.
 */
package com.weldelio.activity;

import android.os.Message;

import com.weldelio.net.JsonResponseHandler;

import org.json.JSONObject;

final class ProductContentBFavoriteCallback extends JsonResponseHandler
{
  final ProductContentActivity_B activity;
  private final Message message;

  ProductContentBFavoriteCallback(ProductContentActivity_B paramActivity, Message paramMessage)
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
    // A network failure sends the message with its original code, which lets the handler show the
    // failure case.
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
        // The text is saved even when it is not "succeed", so the failure toast can quote the
        // server.
        this.activity.resultMessage = favoriteJson.optString("result").trim();
        if ((this.activity.resultMessage != null) && ("succeed".equals(this.activity.resultMessage)))
          this.message.what = 2;
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    finally
    {
      // The message is sent in finally, so parse errors and a missing savefavorite key still
      // notify the screen exactly once.
      this.activity.handler.sendMessage(this.message);
    }
  }
}
