/*
 * Loads the shop's category list once, in onCreate, and shows it in a grid. Without a network it
 * only shows the no-data text and sends no request. Otherwise it asks the server for
 * getcategorylist, appends each object of the reply's array to categories on the main thread, and
 * redraws. CategoryGridAdapter reads categories directly, and selectCategory turns a tapped
 * position into an intent for a list screen.
 */
package com.weldelio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.weldelio.aqwl62.R;
import com.weldelio.net.JsonClient;
import com.weldelio.net.JsonResponseHandler;
import com.weldelio.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The launcher: the shop's categories in a grid; a tap opens one in its list style.
 */
public final class ProductCategoryForMatrixActivity extends Activity
{
  /**
   * Shared with CategoryGridAdapter, which indexes into it. It is written only from the reply
   * handler, which JsonClient runs on the main thread.
   */
  final ArrayList<JSONObject> categories = new ArrayList<JSONObject>();
  CategoryGridAdapter adapter;
  TextView noDataText;

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.category_matrix);
    this.noDataText = findViewById(R.id.nodata);
    this.adapter = new CategoryGridAdapter(this);
    ((GridView)findViewById(R.id.grid)).setAdapter(this.adapter);
    // Returns before any request, so the list stays empty and the no-data text stays visible.
    if (!Utils.isNetworkAvailable(this))
    {
      this.noDataText.setVisibility(View.VISIBLE);
      return;
    }
    JsonClient.get(this, "getcategorylist", new JsonResponseHandler()
    {
      @Override
      public void onJsonResponse(JSONObject paramJSONObject)
      {
        // JsonClient delivers every parsed reply here, and it is passed on unchanged to onSuccess.
        onSuccess(paramJSONObject);
      }

      @Override
      public void onSuccess(JSONObject paramJSONObject)
      {
        JSONArray array = paramJSONObject.optJSONArray("getcategorylist");
        // A reply without the array adds nothing, so showCategories then shows the no-data text.
        for (int i = 0; (array != null) && (i < array.length()); i++)
          ProductCategoryForMatrixActivity.this.categories.add(array.optJSONObject(i));
        showCategories();
      }

      @Override
      public void onFailure(Throwable paramThrowable)
      {
        // A failure still redraws, so the no-data text appears when nothing was loaded.
        showCategories();
      }
    });
  }

  /**
   * Shows the categories loaded so far, or the no-data text when there are none.
   */
  void showCategories()
  {
    this.adapter.notifyDataSetChanged();
    this.noDataText.setVisibility(this.categories.isEmpty() ? View.VISIBLE : View.GONE);
  }

  /**
   * Opens the category at paramInt as a paged list, or as a grid when its list style is 1.
   */
  static void selectCategory(ProductCategoryForMatrixActivity paramActivity, int paramInt)
  {
    JSONObject category = paramActivity.categories.get(paramInt);
    // Example: liststyle 1 opens ProductsListGalleryActivity. A missing liststyle reads as 0 and
    // opens ProductsListActivity.
    Intent tmpIntent = new Intent(paramActivity, category.optInt("liststyle") == 1 ? ProductsListGalleryActivity.class : ProductsListActivity.class);
    // These keys are the ones ProductsListActivity reads in onCreate and setupViews.
    tmpIntent.putExtra("categoryid", category.optInt("id"));
    tmpIntent.putExtra("categoryname", category.optString("name"));
    tmpIntent.putExtra("contentstyle", category.optInt("contentstyle"));
    paramActivity.startActivity(tmpIntent);
  }
}
