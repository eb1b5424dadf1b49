/*
 * Exercises screen B against the test server. It covers loading products 13 and 14, saving a
 * favorite twice, opening screen A from an image tap, and the errors for a missing cart link and a
 * failed load.
 */
package com.weldelio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ProductContentBTest extends ServerTest
{
  static ProductContentActivity_B open(int paramId) throws Exception
  {
    ProductContentActivity_B activity = start(ProductContentActivity_B.class, new Intent().putExtra("productid", paramId));
    // Waits for either outcome, then idles the main looper so that posted work runs before the
    // assertions.
    waitFor(() -> activity.productInfo != null || activity.errorView.getVisibility() == View.VISIBLE);
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  @Test
  public void loadsAProductWithItsGalleryDetailAndRelatedRow() throws Exception
  {
    ProductContentActivity_B activity = open(13);
    assertEquals("Product 13", activity.nameView.getText().toString());
    assertEquals(View.VISIBLE, activity.titleView.getVisibility());
    assertEquals("New in stock", activity.subtitleView.getText().toString());
    // Product 13 has no discount badge, while product 14 below does.
    assertEquals(View.GONE, activity.discountView.getVisibility());
    assertEquals(View.VISIBLE, activity.relatedLayout.getVisibility());
    assertTrue(shadowOf(activity.detailWebView).getLastLoadDataWithBaseURL().data.contains("<h1>Product 13</h1>"));
    activity.imageGallery.setSelection(2);
    shadowOf(Looper.getMainLooper()).idle();
    // Position 2 reads "03/12": one-based, two digits, out of 12 images.
    assertEquals("03/12", activity.pageIndicator.getText().toString());
    ProductContentActivity_B discounted = open(14);
    assertEquals(View.VISIBLE, discounted.discountView.getVisibility());
    // Product 14 starts on its first of three images.
    assertEquals("01/03", discounted.pageIndicator.getText().toString());
  }

  @Test
  public void favoriteSavesOnceThenShowsTheRefusal() throws Exception
  {
    ProductContentActivity_B activity = open(13);
    activity.favoriteButton.performClick();
    waitFor(() -> "Saved to favorites".equals(ShadowToast.getTextOfLatestToast()));
    activity.favoriteButton.performClick();
    waitFor(() -> "Already in your favorites".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void imageTapOpensScreenAInPictureMode() throws Exception
  {
    ProductContentActivity_B activity = open(13);
    // Tapping position 3 must start screen A in picture mode, carrying all 12 image URLs.
    activity.imageGallery.performItemClick(null, 3, 3);
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(ProductContentActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(12, next.getStringArrayListExtra("imgsList").size());
    assertTrue(next.getBooleanExtra("picOrNot", false));
  }

  @Test
  public void cartWithoutALinkAndAFailedLoadShowTheirErrors() throws Exception
  {
    open(15).cartButton.performClick();
    waitFor(() -> "This product can't be bought here".equals(ShadowToast.getTextOfLatestToast()));
    // Stopping the stub server makes the next load fail, so the error view must be visible.
    this.stub.stop();
    assertEquals(View.VISIBLE, open(13).errorView.getVisibility());
  }
}
