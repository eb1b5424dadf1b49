/*
 * Checks the grid gallery: a grid category opens the screen-B content activity with the clicked
 * product, and an empty category shows the empty view.
 */
package com.weldelio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

public class ProductsGalleryTest extends ServerTest
{
  @Test
  public void gridOpensScreenBForContentStyleOne() throws Exception
  {
    ProductsListGalleryActivity activity = start(ProductsListGalleryActivity.class, new Intent().putExtra("categoryid", 2).putExtra("contentstyle", 1));
    // Category 2 covers ids 13 to 16 with list style 1 and content style 1 in the stub, hence four
    // products and a visible grid.
    waitFor(() -> activity.products.size() == 4 && activity.gridView.getVisibility() == View.VISIBLE);
    // Position 1 is the second product, id 14.
    activity.gridView.performItemClick(null, 1, 1);
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(ProductContentActivity_B.class.getName(), next.getComponent().getClassName());
    assertEquals(14, next.getIntExtra("productid", 0));
    assertEquals("Product 14", next.getStringExtra("productname"));
  }

  @Test
  public void emptyCategoryShowsTheEmptyView() throws Exception
  {
    ProductsListGalleryActivity activity = start(ProductsListGalleryActivity.class, new Intent().putExtra("categoryid", 3));
    waitFor(() -> activity.emptyView.getVisibility() == View.VISIBLE);
    // Category 3 runs from id 1 to 0, a total of zero.
    assertEquals(0, activity.gridView.getCount());
  }
}
