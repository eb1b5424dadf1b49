/*
 * Drives the product screen against the stub server and checks what it shows, what it sends and
 * the toasts it raises. open starts the screen with a product id and waits until either product
 * data arrived or the no-data text is up, so each test reads a settled screen. The picture-mode
 * test starts the screen directly, since it loads no product. Saved favorites live in the stub for
 * one test, so the order of the three clicks matters.
 */
package com.weldelio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class ProductContentTest extends ServerTest
{
  static ProductContentActivity open(int paramId) throws Exception
  {
    ProductContentActivity activity = start(ProductContentActivity.class, new Intent().putExtra("productid", paramId));
    // Either outcome ends the wait, so open(99) returns instead of timing out when the stub
    // answers an unknown id with an empty object.
    waitFor(() -> activity.productInfo != null || activity.noDataText.getText().toString().equals("No data"));
    return activity;
  }

  @Test
  public void loadsAProductWithPagedImagesOrShowsNoData() throws Exception
  {
    ProductContentActivity activity = open(1);
    assertEquals("Product 1", activity.titleView.getText().toString());
    assertEquals("Product 1, a fine thing", activity.descriptionView.getText().toString());
    // Product 1 gets twelve images from the stub because 1 % 12 == 1; other ids get three.
    assertEquals("1/12", activity.pageIndicator.getText().toString());
    activity.viewPager.setCurrentItem(1);
    assertEquals("2/12", activity.pageIndicator.getText().toString());
    // The statistics request goes out in the background, so the log is polled rather than read
    // once; the name arrives form-encoded, with the space as a plus.
    waitFor(() -> this.stub.log.contains("statistics?action=sh&page=DP01&id=1&extra=&name=Product+1"));
    // Ids above 16 get an empty object from the stub, which leaves productInfo null.
    assertEquals(null, open(99).productInfo);
  }

  @Test
  public void favoriteSavesOnceThenShowsTheRefusalThenTheFailure() throws Exception
  {
    ProductContentActivity activity = open(1);
    // The stub keeps a set of saved ids: the first save of id 1 answers succeed, the second gives
    // the refusal, and after stop the request fails outright, giving the third toast.
    activity.favoriteButton.performClick();
    waitFor(() -> "Saved to favorites".equals(ShadowToast.getTextOfLatestToast()));
    activity.favoriteButton.performClick();
    waitFor(() -> "Already in your favorites".equals(ShadowToast.getTextOfLatestToast()));
    this.stub.stop();
    activity.favoriteButton.performClick();
    waitFor(() -> "Could not save to favorites".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void pictureModeShowsJustTheGivenImages() throws Exception
  {
    ArrayList<String> images = new ArrayList<String>(Arrays.asList("http://localhost:" + this.stub.port() + "/image?id=5&n=1", "http://localhost:" + this.stub.port() + "/image?id=5&n=2"));
    ProductContentActivity activity = start(ProductContentActivity.class, new Intent().putStringArrayListExtra("imgsList", images).putExtra("picOrNot", true));
    assertEquals(2, activity.viewPager.getAdapter().getCount());
    assertEquals("1/2", activity.pageIndicator.getText().toString());
    // Exactly two requests, one per given image, show that picture mode fetched nothing else.
    waitFor(() -> this.stub.log.size() == 2);
    assertFalse(this.stub.log.toString().contains("showproductinfo"));
  }

  @Test
  public void buyWithoutALinkShowsTheError() throws Exception
  {
    // Product 3 has an empty buy link in the stub.
    ProductContentActivity activity = open(3);
    activity.buyButton.performClick();
    waitFor(() -> "This product can't be bought here".equals(ShadowToast.getTextOfLatestToast()));
  }
}
