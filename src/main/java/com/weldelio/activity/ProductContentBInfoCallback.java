/*
 * Parses the showproductinfo reply for ProductContentActivity_B into a ProductInfo on the
 * activity, then posts one Message to the handler. When parsing succeeds the message always
 * becomes code 4, even if the key is missing or the object is empty. In those two cases
 * productInfo is not reassigned, so it keeps whatever value it had. A JSONException or a network
 * failure leaves the caller's code in place.
 */
package com.weldelio.activity;

import android.os.Message;
import android.util.Log;

import com.weldelio.model.ProductInfo;
import com.weldelio.net.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class ProductContentBInfoCallback extends JsonResponseHandler
{
  final ProductContentActivity_B activity;
  private final Message message;

  ProductContentBInfoCallback(ProductContentActivity_B paramActivity, Message paramMessage)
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
    this.activity.handler.sendMessage(this.message);
  }

  @Override
  public final void onSuccess(JSONObject paramJSONObject)
  {
    try
    {
      if (paramJSONObject.has("showproductinfo"))
      {
        JSONObject productJson = paramJSONObject.getJSONObject("showproductinfo");
        // The raw product JSON is written to the log under the tag "content".
        Log.i("content", productJson.toString());
        // An empty object serialises as "{}" and is skipped, so an empty reply never builds a
        // ProductInfo.
        if (!productJson.toString().equals("{}"))
          this.activity.productInfo = new ProductInfo(productJson);
      }
      // Code 4 is set only after parsing succeeds; a JSONException skips this line and the message
      // keeps its original code.
      this.message.what = 4;
    }
    catch (JSONException exception)
    {
      exception.printStackTrace();
    }
    finally
    {
      // Posted in finally, so exactly one message goes out on every path.
      this.activity.handler.sendMessage(this.message);
    }
  }
}
