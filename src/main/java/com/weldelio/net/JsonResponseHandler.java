/*
 * JsonClient calls only onJsonResponse or onFailure; onSuccess is left to implementers, which here
 * call it themselves.
 */
package com.weldelio.net;

import org.json.JSONObject;

/**
 * Receives a server reply on the main thread: the parsed JSON, or the failure.
 */
public abstract class JsonResponseHandler
{
  public abstract void onJsonResponse(JSONObject paramJSONObject);

  public abstract void onSuccess(JSONObject paramJSONObject);

  public abstract void onFailure(Throwable paramThrowable);
}
