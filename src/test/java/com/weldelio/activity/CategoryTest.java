/*
 * Checks the category launcher against the test server. The grid must fill with three categories,
 * the first named Phones, and taps must open the list screen or the gallery screen according to
 * each category's list style.
 */
package com.weldelio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.weldelio.aqwl62.R;

import org.junit.Test;

public class CategoryTest extends ServerTest
{
  @Test
  public void gridOpensEachCategoryInItsListStyle() throws Exception
  {
    ProductCategoryForMatrixActivity activity = start(ProductCategoryForMatrixActivity.class, new Intent());
    GridView grid = activity.findViewById(R.id.grid);
    // The grid binds only after the reply is handled on the main thread, so the test waits for
    // three children.
    waitFor(() -> grid.getChildCount() == 3);
    assertEquals("Phones", ((TextView)grid.getChildAt(0).findViewById(R.id.name)).getText().toString());
    grid.getChildAt(0).performClick();
    Intent list = shadowOf(activity).getNextStartedActivity();
    assertEquals(ProductsListActivity.class.getName(), list.getComponent().getClassName());
    assertEquals(1, list.getIntExtra("categoryid", 0));
    // The second category is expected to have liststyle 1 and contentstyle 1.
    grid.getChildAt(1).performClick();
    Intent gallery = shadowOf(activity).getNextStartedActivity();
    assertEquals(ProductsListGalleryActivity.class.getName(), gallery.getComponent().getClassName());
    assertEquals(1, gallery.getIntExtra("contentstyle", 0));
  }
}
