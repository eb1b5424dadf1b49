/*
 * Shows one product on screen B, requested as soon as the activity is created: showproductinfo for
 * the productid extra, answered as message 3 on ProductContentBHandler. After that reply, the
 * name, title, subtitle, discount badge, gallery, HTML detail and related row are filled from the
 * fields kept here. The gallery's selection and click listeners update the counter and open screen
 * A. The favorite button saves through message 1, and the cart button opens the buy link or
 * reports a missing one through message 5.
 */
package com.weldelio.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.TextView;

import com.weldelio.aqwl62.R;
import com.weldelio.model.ProductInfo;
import com.weldelio.net.JsonClient;

/**
 * Product screen B: name, title, subtitle, discount badge, an image gallery, the HTML detail and
 * the related products.
 */
public final class ProductContentActivity_B extends Activity
  implements View.OnClickListener
{
  final ProductContentBHandler handler = new ProductContentBHandler(this);
  ProductInfo productInfo;
  String resultMessage;
  String errorMessage;
  String titleText;
  String priceText;
  String stockText;
  String subtitleText;
  String hasDiscount;
  int screenWidth;
  int selectedIndex;
  View loadingView;
  View contentLayout;
  View errorView;
  TextView nameView;
  TextView titleView;
  TextView subtitleView;
  View discountView;
  Gallery imageGallery;
  TextView pageIndicator;
  WebView detailWebView;
  View relatedLayout;
  Gallery relatedGallery;
  View favoriteButton;
  View cartButton;

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.productcontent_b);
    // Read once, in pixels, and kept for code that runs after onCreate.
    this.screenWidth = getResources().getDisplayMetrics().widthPixels;
    this.loadingView = findViewById(R.id.loading);
    this.contentLayout = findViewById(R.id.content);
    this.errorView = findViewById(R.id.error);
    this.nameView = findViewById(R.id.name);
    this.titleView = findViewById(R.id.title);
    this.subtitleView = findViewById(R.id.subtitle);
    this.discountView = findViewById(R.id.discount);
    this.imageGallery = findViewById(R.id.gallery);
    this.imageGallery.setOnItemSelectedListener(new ProductContentBPageSelectedListener(this));
    this.imageGallery.setOnItemClickListener(new ProductContentBItemClickListener(this));
    this.pageIndicator = findViewById(R.id.indicator);
    this.detailWebView = findViewById(R.id.detail);
    this.relatedLayout = findViewById(R.id.related_layout);
    this.relatedGallery = findViewById(R.id.related);
    this.favoriteButton = findViewById(R.id.favorite);
    this.favoriteButton.setOnClickListener(this);
    this.cartButton = findViewById(R.id.cart);
    this.cartButton.setOnClickListener(this);
    // A missing productid extra reads as 0, so the request becomes showproductinfo?id=0.
    JsonClient.get(this, "showproductinfo?id=" + getIntent().getIntExtra("productid", 0), new ProductContentBInfoCallback(this, this.handler.obtainMessage(3)));
  }

  @Override
  public void onClick(View paramView)
  {
    if (paramView == this.favoriteButton)
    {
      // Reset before each favorite request; the reply comes back as message 1.
      this.resultMessage = null;
      JsonClient.get(this, "savefavorite?id=" + this.productInfo.id, new ProductContentBFavoriteCallback(this, this.handler.obtainMessage(1)));
    }
    else if (this.productInfo.buyUrl.isEmpty())
    {
      this.errorMessage = getString(R.string.no_buy_link);
      this.handler.sendEmptyMessage(5);
    }
    else
    {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.productInfo.buyUrl)));
    }
  }
}
