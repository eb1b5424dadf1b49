/*
 * Appends one page of products from a getproductlist reply to ProductsListActivity.products,
 * records totalcount and posts one Message to the handler. The code sent on success is the
 * resultType fixed at construction, so one class serves both kinds of request. The handler decides
 * between them by that code, for example 1 for a first page and 2 for a later one.
 */
package com.weldelio.activity;

import android.os.Message;

import com.weldelio.model.ProductInfo;
import com.weldelio.net.JsonResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ProductsListCallback extends JsonResponseHandler
{
  final ProductsListActivity activity;
  private final Message message;
  private final int resultType;

  ProductsListCallback(ProductsListActivity paramActivity, Message paramMessage, int paramInt)
  {
    this.activity = paramActivity;
    this.message = paramMessage;
    // The code the message takes when the reply parses.
    this.resultType = paramInt;
  }

  @Override
  public final void onJsonResponse(JSONObject paramJSONObject)
  {
    onSuccess(paramJSONObject);
  }

  @Override
  public final void onFailure(Throwable paramThrowable)
  {
    // A network failure posts the message unchanged, so the handler receives the caller's preset
    // code.
    this.activity.handler.sendMessage(this.message);
  }

  @Override
  public final void onSuccess(JSONObject paramJSONObject)
  {
    try
    {
      if (paramJSONObject.has("getproductlist"))
      {
        JSONArray jsonArray = paramJSONObject.getJSONArray("getproductlist");
        // Items are added one by one, so a JSONException partway through keeps the items already
        // added, and the message keeps its original code.
        for (int i = 0; i < jsonArray.length(); i++)
        {
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          ProductInfo itemObject = new ProductInfo(jsonObject);
          this.activity.products.add(itemObject);
        }
      }
      // optInt falls back to 0 when the value is not a number; a missing key leaves totalCount as
      // it was.
      if (paramJSONObject.has("totalcount"))
        this.activity.totalCount = paramJSONObject.optInt("totalcount", 0);
      // Set only after the whole reply parses, so any exception above leaves the original code in
      // place.
      this.message.what = this.resultType;
    }
    catch (JSONException exception)
    {
      exception.printStackTrace();
    }
    finally
    {
      // Sent from finally so every reply produces exactly one handler call.
      this.activity.handler.sendMessage(this.message);
    }
  }
}
