/*
 * Parses one product object from a server reply into public fields. Only id is required: getInt
 * throws JSONException when it is missing or not a number, and the constructor passes that
 * exception on. Text fields use optString, images are read as strings, and related items are
 * parsed recursively into further ProductInfo objects, each with its own images and related items.
 */
package com.weldelio.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One product of a server reply; a missing text field is an empty string.
 */
public final class ProductInfo
{
  public int id;
  public String name;
  public String title;
  public String subtitle;
  public String price;
  public String stock;
  public String discountFlag;
  public String description;
  public String detailHtml;
  public String logoUrl;
  public String buyUrl;
  public ArrayList<String> images = new ArrayList<String>();
  public ArrayList<ProductInfo> relatedItems = new ArrayList<ProductInfo>();

  public ProductInfo(JSONObject paramJSONObject) throws JSONException
  {
    this.id = paramJSONObject.getInt("id");
    this.name = paramJSONObject.optString("name");
    this.title = paramJSONObject.optString("title");
    this.subtitle = paramJSONObject.optString("subtitle");
    this.price = paramJSONObject.optString("price");
    this.stock = paramJSONObject.optString("stock");
    this.discountFlag = paramJSONObject.optString("discountflag");
    this.description = paramJSONObject.optString("description");
    this.detailHtml = paramJSONObject.optString("detail");
    this.logoUrl = paramJSONObject.optString("logo");
    this.buyUrl = paramJSONObject.optString("buyurl");
    JSONArray array = paramJSONObject.optJSONArray("images");
    for (int i = 0; (array != null) && (i < array.length()); i++)
      this.images.add(array.getString(i));
    array = paramJSONObject.optJSONArray("relateditems");
    for (int i = 0; (array != null) && (i < array.length()); i++)
      this.relatedItems.add(new ProductInfo(array.getJSONObject(i)));
  }
}
