/*
 * Parses the showproductinfo reply for ProductContentActivity into a ProductInfo, then always
 * posts one Message to the activity's handler. Code 1 goes out once parsing succeeds, and the
 * handler then builds the pager or shows no data. A JSONException or a network failure leaves the
 * caller's code in the message.
 */
package com.weldelio.activity;

import android.os.Message;

import com.weldelio.model.ProductInfo;
import com.weldelio.net.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class ProductInfoCallback extends JsonResponseHandler
{
  final ProductContentActivity activity;
  private final Message message;

  ProductInfoCallback(ProductContentActivity paramActivity, Message paramMessage)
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
        // An empty {} object is skipped, so productInfo is not reassigned and the handler decides
        // between pager and no-data from its current value.
        if (!productJson.toString().equals("{}"))
          this.activity.productInfo = new ProductInfo(productJson);
      }
      // Code 1 is set even when the key is absent, so every readable reply leads to the display
      // step.
      this.message.what = 1;
    }
    catch (JSONException exception)
    {
      exception.printStackTrace();
    }
    finally
    {
      // Sending from finally guarantees the handler hears exactly once per reply.
      this.activity.handler.sendMessage(this.message);
    }
  }
}
