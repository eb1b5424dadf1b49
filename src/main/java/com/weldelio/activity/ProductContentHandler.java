/*
 * Runs ProductContentActivity's screen from message codes sent by ProductInfoCallback,
 * FavoriteSaveCallback and PagerImageLoadListener. Code 1 builds the image pager from productInfo
 * and reveals the layout, or shows a no-data state. Code 2 retries the product load if there is a
 * network. Codes 3 and 4 report a failed or successful favourite save, code 5 shows errorMessage,
 * and code 1000 refreshes the activity.
 */
package com.weldelio.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.weldelio.aqwl62.R;
import com.weldelio.image.MultiTouchImageView;
import com.weldelio.image.UrlImageSource;
import com.weldelio.model.ContextStatusChecker;
import com.weldelio.util.StatisticsReporter;
import com.weldelio.util.Utils;

/**
 * Updates the product screen for codes 0 to 5 and 1000.
 */
final class ProductContentHandler extends Handler
{
  final ProductContentActivity activity;

  ProductContentHandler(ProductContentActivity paramProductContentActivity)
  {
    this.activity = paramProductContentActivity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 0:
      // Code 0 shows the no-data view inside the content view.
      this.activity.progressBar.setVisibility(View.GONE);
      this.activity.contentView.setVisibility(View.VISIBLE);
      this.activity.noDataView.setVisibility(View.VISIBLE);
      break;
    case 1:
      this.activity.progressBar.setVisibility(View.GONE);
      if (this.activity.productInfo != null)
      {
        // A view statistic is sent only when ContextStatusChecker reports status 1, with the id,
        // an empty field and the encoded name.
        if (ContextStatusChecker.getStatus(this.activity.getApplicationContext()) == 1)
          StatisticsReporter.report(this.activity.getApplicationContext(), "sh", "DP01", "" + this.activity.productInfo.id, "", Utils.encode(this.activity.productInfo.name));
        this.activity.titleView.setText(this.activity.productInfo.name);
        this.activity.descriptionView.setText(Html.fromHtml(this.activity.productInfo.description));
        // Each image URL gets its own MultiTouchImageView, appended to activity.imageViews. The
        // pager adapter reads that list for its count and its pages.
        for (int j = 0; j < this.activity.productInfo.images.size(); j++)
        {
          String url = this.activity.productInfo.images.get(j);
          MultiTouchImageView itemView = new MultiTouchImageView(this.activity.getApplicationContext());
          itemView.setImage(new UrlImageSource(url), R.drawable.def_icon_m);
          this.activity.imageViews.add(itemView);
        }
        // The adapter is created after imageViews is filled, so getCount matches the number of
        // images when the pager attaches.
        this.activity.imagePagerAdapter = new ProductImagePagerAdapter(this.activity);
        this.activity.imagePagerAdapter.notifyDataSetChanged();
        this.activity.viewPager.setAdapter(this.activity.imagePagerAdapter);
        // The indicator starts at "1/N" for N images; for 4 images it reads "1/4".
        this.activity.pageIndicator.setText("1/" + this.activity.imageViews.size());
        this.activity.contentView.setVisibility(View.VISIBLE);
        this.activity.favoriteButton.setVisibility(View.VISIBLE);
        this.activity.backButton.setVisibility(View.VISIBLE);
        if (ProductContentActivity.isShareEnabled())
          this.activity.shareButton.setVisibility(View.VISIBLE);
        this.activity.headerLayout.setVisibility(View.VISIBLE);
        // A blank description, including one made only of spaces, hides the description layout and
        // swaps in the pc_bj_back background instead.
        if (!this.activity.productInfo.description.trim().equals(""))
          this.activity.descriptionLayout.setVisibility(View.VISIBLE);
        else
          this.activity.descriptionContainer.setBackgroundResource(R.drawable.pc_bj_back);
        this.activity.descriptionContainer.setVisibility(View.VISIBLE);
        this.activity.footerLayout.setVisibility(View.VISIBLE);
      }
      else
      {
        // A null productInfo (no showproductinfo key, or an empty {} object) falls through to the
        // no-data layout.
        this.activity.contentView.setVisibility(View.VISIBLE);
        this.activity.noDataView.setVisibility(View.VISIBLE);
        this.activity.detailLayout.setVisibility(View.GONE);
        this.activity.extraLayout.setVisibility(View.GONE);
        this.activity.noDataText.setText(R.string.nodata);
      }
      // The buttons are enabled on both branches, so they stay inert only until the first code 1
      // arrives.
      this.activity.shareButton.setClickable(true);
      this.activity.backButton.setClickable(true);
      this.activity.favoriteButton.setClickable(true);
      this.activity.buyButton.setClickable(true);
      break;
    case 2:
      // With a network the progress bar is shown again and the load restarts. Without one, the
      // no-data view is shown and no request is made.
      if (Utils.isNetworkAvailable(this.activity))
      {
        this.activity.progressBar.setVisibility(View.VISIBLE);
        ProductContentActivity.loadProductInfo(this.activity);
        break;
      }
      this.activity.progressBar.setVisibility(View.GONE);
      this.activity.noDataView.setVisibility(View.VISIBLE);
      break;
    case 3:
      // The server's non-empty favourite text is preferred; a null or empty value falls back to
      // store_fail.
      if ((this.activity.favoriteMessage != null) && (!this.activity.favoriteMessage.equals("")))
      {
        Toast.makeText(this.activity, this.activity.favoriteMessage, Toast.LENGTH_SHORT).show();
        break;
      }
      Toast.makeText(this.activity, R.string.store_fail, Toast.LENGTH_LONG).show();
      break;
    case 4:
      Toast.makeText(this.activity, R.string.store_success, Toast.LENGTH_SHORT).show();
      break;
    case 5:
      Toast.makeText(this.activity, this.activity.errorMessage, Toast.LENGTH_SHORT).show();
      break;
    case 1000:
      // Code 1000 is sent by PagerImageLoadListener when a pager image has loaded and the activity
      // is not loading.
      this.activity.refresh();
      break;
    default:
      break;
    }
  }
}
