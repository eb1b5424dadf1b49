/*
 * Shows a category's products in one grid instead of pages. It overrides setupViews with its own
 * layout, handler and grid listeners, and attaches the adapter that onCreate built before calling
 * it. reload fetches the whole list in a single request.
 */
package com.weldelio.activity;

import android.view.View;
import android.widget.GridView;

import com.weldelio.aqwl62.R;
import com.weldelio.net.JsonClient;

/**
 * A category's products, all in one grid.
 */
public final class ProductsListGalleryActivity extends ProductsListActivity
{
  GridView gridView;
  View progressBar;

  @Override
  void setupViews()
  {
    setContentView(R.layout.productsgallery);
    this.handler = new ProductsGalleryHandler(this);
    this.loadingView = findViewById(R.id.loading);
    this.progressBar = findViewById(R.id.progress);
    this.emptyView = findViewById(R.id.empty);
    this.gridView = findViewById(R.id.grid);
    this.gridView.setAdapter(this.adapter);
    this.gridView.setOnItemClickListener(new ProductsGalleryItemClickListener(this));
    this.gridView.setOnItemSelectedListener(new ProductsGallerySelectListener(this));
    this.gridView.setOnFocusChangeListener(new ProductsGalleryFocusListener(this));
  }

  /**
   * Fetches all of the category's products; the reply's code is 1, whatever the outcome.
   */
  void reload()
  {
    this.products.clear();
    // Unlike loadNextPage, the request carries no page parameter. The reply always comes back as
    // message 1.
    JsonClient.get(this, "getproductlist?categoryid=" + this.categoryId, new ProductsListCallback(this, this.handler.obtainMessage(1), 1));
  }
}
