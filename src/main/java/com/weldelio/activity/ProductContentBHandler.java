/*
 * Runs ProductContentActivity_B's screen on the UI thread from message codes. Code 1 shows a
 * favourite-failure toast and code 2 a success toast. Code 3 shows the error view, code 4 fills in
 * the product once loaded, and code 5 shows errorMessage. Codes 2 and 4 come from the callbacks in
 * this package. Code 4 reads the productInfo that ProductContentBInfoCallback stored on the
 * activity, copies its text fields into activity fields and attaches the gallery and related-items
 * adapters.
 */
package com.weldelio.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.weldelio.aqwl62.R;
import com.weldelio.model.ContextStatusChecker;
import com.weldelio.model.RelatedItemsAdapter;
import com.weldelio.util.StatisticsReporter;
import com.weldelio.util.Utils;

final class ProductContentBHandler extends Handler
{
  final ProductContentActivity_B activity;

  ProductContentBHandler(ProductContentActivity_B paramProductContentActivity_B)
  {
    this.activity = paramProductContentActivity_B;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 1:
      // Prefers the server's non-empty result text. A null or empty message falls back to the
      // generic store_fail string, shown for longer.
      if ((this.activity.resultMessage != null) && (!this.activity.resultMessage.equals("")))
      {
        Toast.makeText(this.activity, this.activity.resultMessage, Toast.LENGTH_SHORT).show();
        break;
      }
      Toast.makeText(this.activity, R.string.store_fail, Toast.LENGTH_LONG).show();
      break;
    case 2:
      Toast.makeText(this.activity, R.string.store_success, Toast.LENGTH_SHORT).show();
      break;
    case 3:
      this.activity.loadingView.setVisibility(View.GONE);
      this.activity.contentLayout.setVisibility(View.VISIBLE);
      // The content layout stays visible here, so the error view appears inside it.
      this.activity.errorView.setVisibility(View.VISIBLE);
      break;
    case 4:
      // productInfo is null when the reply had no product or an empty {} object. In that case
      // nothing is filled in, but the buttons below are still enabled.
      if (this.activity.productInfo != null)
      {
        // A view statistic with the product id and encoded name is reported only when
        // ContextStatusChecker returns status 1.
        if (ContextStatusChecker.getStatus(this.activity.getApplicationContext()) == 1)
          StatisticsReporter.report(this.activity.getApplicationContext(), "sh", "DP01", "" + this.activity.productInfo.id, "", Utils.encode(this.activity.productInfo.name));
        this.activity.loadingView.setVisibility(View.GONE);
        this.activity.titleText = this.activity.productInfo.title;
        this.activity.priceText = this.activity.productInfo.price;
        this.activity.stockText = this.activity.productInfo.stock;
        this.activity.subtitleText = this.activity.productInfo.subtitle;
        this.activity.hasDiscount = this.activity.productInfo.discountFlag;
        this.activity.nameView.setText(this.activity.productInfo.name);
        this.activity.subtitleView.setText(this.activity.subtitleText);
        this.activity.titleView.setText(this.activity.titleText);

        // The gallery adapter reads productInfo.images, so it is attached only after productInfo
        // is confirmed non-null.
        this.activity.imageGallery.setAdapter(new ImageGalleryAdapter(this.activity, this.activity));

        // The HTML detail is loaded as UTF-8 text/html with no base URL, so relative links in it
        // have nothing to resolve against.
        this.activity.detailWebView.loadDataWithBaseURL(null, this.activity.productInfo.detailHtml, "text/html", "utf-8", null);
        // The subtitle and title views are shown only when their text is non-empty, so an empty
        // string leaves them in whatever state the layout gives them.
        if (!this.activity.subtitleText.equals(""))
          this.activity.subtitleView.setVisibility(View.VISIBLE);
        if (!this.activity.titleText.equals(""))
          this.activity.titleView.setVisibility(View.VISIBLE);
        // Only the exact string "1" in discountFlag reveals the discount badge.
        if (this.activity.hasDiscount.equals("1"))
          this.activity.discountView.setVisibility(View.VISIBLE);
        // The related section appears only for a non-null, non-empty list; a RelatedItemsAdapter
        // is built with mode argument 0.
        if ((this.activity.productInfo.relatedItems != null) && (this.activity.productInfo.relatedItems.size() > 0))
        {
          this.activity.relatedLayout.setVisibility(View.VISIBLE);
          this.activity.relatedGallery.setAdapter(new RelatedItemsAdapter(this.activity, this.activity.productInfo.relatedItems, 0));
        }
      }
      // Both buttons become clickable once the load result is handled, whether or not a product
      // arrived.
      this.activity.favoriteButton.setClickable(true);
      this.activity.cartButton.setClickable(true);
      break;
    case 5:
      Toast.makeText(this.activity, this.activity.errorMessage, Toast.LENGTH_SHORT).show();
      break;
    default:
      break;
    }
  }
}
