/*
 * Shows one product on screen A: its images as zoomable pages in a ViewPager with a page counter,
 * plus back, share, favorite and buy buttons. When started with picOrNot true and an imgsList
 * extra, it builds one MultiTouchImageView per URL and shows them at once. Otherwise it sends
 * message 2 to ProductContentHandler and leaves the rest to that handler. Replies come back as
 * messages on that handler: 0 for the product info, 3 for the favorite save and 5 for an error
 * text kept in a field here.
 */
package com.weldelio.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.weldelio.aqwl62.R;
import com.weldelio.image.MultiTouchImageView;
import com.weldelio.image.UrlImageSource;
import com.weldelio.model.ProductInfo;
import com.weldelio.net.JsonClient;

import java.util.ArrayList;

/**
 * Product screen A: name, description and zoomable images in a pager; in picture mode, just the
 * images it is given.
 */
public final class ProductContentActivity extends Activity
  implements View.OnClickListener
{
  /**
   * Created with the activity, and every request here is given one of its messages to carry the
   * reply.
   */
  final ProductContentHandler handler = new ProductContentHandler(this);
  ProductInfo productInfo;
  /**
   * One view per image, in page order. The counter text divides by this list's size.
   */
  final ArrayList<MultiTouchImageView> imageViews = new ArrayList<MultiTouchImageView>();
  ProductImagePagerAdapter imagePagerAdapter;
  ViewPager viewPager;
  TextView pageIndicator;
  /**
   * Reset to null before each favorite request.
   */
  String favoriteMessage;
  /**
   * Set before message 5 is sent, so the handler has the text to show.
   */
  String errorMessage;
  /**
   * Set while the pager moves; image refreshes wait for it to settle.
   */
  boolean isLoading;
  View progressBar;
  View contentView;
  View noDataView;
  TextView noDataText;
  View headerLayout;
  TextView titleView;
  View detailLayout;
  View extraLayout;
  View descriptionContainer;
  View descriptionLayout;
  TextView descriptionView;
  View footerLayout;
  View backButton;
  View shareButton;
  View favoriteButton;
  View buyButton;

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.productcontent);
    this.progressBar = findViewById(R.id.progress);
    this.contentView = findViewById(R.id.content);
    this.noDataView = findViewById(R.id.nodata_layout);
    this.noDataText = findViewById(R.id.nodata);
    this.headerLayout = findViewById(R.id.header);
    this.titleView = findViewById(R.id.title);
    this.detailLayout = findViewById(R.id.detail);
    this.extraLayout = findViewById(R.id.extra);
    this.descriptionContainer = findViewById(R.id.description_container);
    this.descriptionLayout = findViewById(R.id.description_layout);
    this.descriptionView = findViewById(R.id.description);
    this.footerLayout = findViewById(R.id.footer);
    this.pageIndicator = findViewById(R.id.indicator);
    this.viewPager = findViewById(R.id.pager);
    this.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
    {
      @Override
      public void onPageSelected(int paramInt)
      {
        // Positions are zero-based, so position 0 of 12 images reads "1/12".
        ProductContentActivity.this.pageIndicator.setText((paramInt + 1) + "/" + ProductContentActivity.this.imageViews.size());
      }

      @Override
      public void onPageScrollStateChanged(int paramInt)
      {
        // Dragging and settling both count as moving; only the idle state clears the flag.
        ProductContentActivity.this.isLoading = paramInt != ViewPager.SCROLL_STATE_IDLE;
      }
    });
    this.backButton = findViewById(R.id.back);
    this.shareButton = findViewById(R.id.share);
    this.favoriteButton = findViewById(R.id.favorite);
    this.buyButton = findViewById(R.id.buy);
    // One listener serves all four buttons, and onClick tells them apart by identity.
    for (View button : new View[] { this.backButton, this.shareButton, this.favoriteButton, this.buyButton })
      button.setOnClickListener(this);
    ArrayList<String> images = getIntent().getStringArrayListExtra("imgsList");
    // Picture mode needs both the flag and a non-null list. If either is missing, the screen loads
    // the product instead.
    if (!getIntent().getBooleanExtra("picOrNot", false) || (images == null))
    {
      this.handler.sendEmptyMessage(2);
      return;
    }
    for (String url : images)
    {
      MultiTouchImageView itemView = new MultiTouchImageView(getApplicationContext());
      // Each page shows def_icon_m until its picture arrives from the background fetch.
      itemView.setImage(new UrlImageSource(url), R.drawable.def_icon_m);
      this.imageViews.add(itemView);
    }
    this.imagePagerAdapter = new ProductImagePagerAdapter(this);
    this.viewPager.setAdapter(this.imagePagerAdapter);
    // Set by hand for the first page; onPageSelected keeps it current after that.
    this.pageIndicator.setText("1/" + this.imageViews.size());
    // No request is made in picture mode, so the progress bar is hidden and the content is shown
    // at once.
    this.progressBar.setVisibility(View.GONE);
    this.contentView.setVisibility(View.VISIBLE);
  }

  static boolean isShareEnabled()
  {
    return true;
  }

  /**
   * Asks the server for the product named by the "productid" extra; the reply's code is 1, or 0
   * when it fails.
   */
  static void loadProductInfo(ProductContentActivity paramActivity)
  {
    // A missing productid extra reads as 0, giving showproductinfo?id=0. The reply message is
    // obtained now and carried by ProductInfoCallback.
    JsonClient.get(paramActivity, "showproductinfo?id=" + paramActivity.getIntent().getIntExtra("productid", 0), new ProductInfoCallback(paramActivity, paramActivity.handler.obtainMessage(0)));
  }

  /**
   * Redraws the pages, so that a page shows the picture it has just loaded.
   */
  void refresh()
  {
    this.imagePagerAdapter.notifyDataSetChanged();
  }

  @Override
  public void onClick(View paramView)
  {
    if (paramView == this.backButton)
    {
      finish();
    }
    else if (paramView == this.shareButton)
    {
      // Shares only the product's name as plain text, through a system chooser titled with the
      // share string.
      Intent tmpIntent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, this.productInfo.name);
      startActivity(Intent.createChooser(tmpIntent, getString(R.string.share)));
    }
    else if (paramView == this.favoriteButton)
    {
      this.favoriteMessage = null;
      // The id is an int, so it goes into the query without encoding. The reply comes back as
      // message 3.
      JsonClient.get(this, "savefavorite?id=" + this.productInfo.id, new FavoriteSaveCallback(this, this.handler.obtainMessage(3)));
    }
    else if (this.productInfo.buyUrl.isEmpty())
    {
      this.errorMessage = getString(R.string.no_buy_link);
      this.handler.sendEmptyMessage(5);
    }
    else
    {
      // Opens the link in whatever app handles ACTION_VIEW for it.
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.productInfo.buyUrl)));
    }
  }
}
