/*
 * Exercises the paged product list: the first page, paging on through the footer, retrying after
 * the server went away, and the empty, server-down and offline cases. The stub serves five
 * products a page, so category 1 with twelve products grows to 5, then 10, then 12.
 */
package com.weldelio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.weldelio.aqwl62.R;
import com.weldelio.image.SmartImageView;
import com.weldelio.stub.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ProductsListTest extends ServerTest
{
  /**
   * Nothing waits here; each test waits for the state it needs, and the offline case checks its
   * result with no wait at all.
   */
  static ProductsListActivity open(int paramCategory)
  {
    return start(ProductsListActivity.class, new Intent().putExtra("categoryid", paramCategory).putExtra("categoryname", "Phones"));
  }

  @Test
  public void firstPageShowsRowsWithTheirLogos() throws Exception
  {
    ProductsListActivity activity = open(1);
    waitFor(() -> activity.listView.getAdapter() != null);
    assertEquals(5, activity.products.size());
    View row = activity.adapter.getView(0, null, activity.listView);
    assertEquals("Product 1", ((TextView)row.findViewById(R.id.name)).getText().toString());
    assertEquals("Product 1, a fine thing", ((TextView)row.findViewById(R.id.stand)).getText().toString());
    SmartImageView logo = row.findViewById(R.id.logo);
    // The stub draws every image 64 by 40, so a height of 40 shows the logo was decoded from the
    // server's reply.
    waitFor(() -> ((BitmapDrawable)logo.getDrawable()).getBitmap().getHeight() == 40);
  }

  @Test
  public void footerPagesOnAndRetriesAFailedPage() throws Exception
  {
    ProductsListActivity activity = open(1);
    waitFor(() -> activity.products.size() == 5);
    activity.footerView.performClick();
    waitFor(() -> activity.products.size() == 10);
    int port = this.stub.port();
    this.stub.stop();
    activity.footerView.performClick();
    waitFor(() -> activity.loadFailView.getText().toString().equals("Loading failed"));
    // The failed third page leaves the index at 2, so the retry asks for page 3 again.
    assertEquals(2, activity.pageIndex);
    // A new server on the old port starts with an empty log, so entry 0 is the retry's request.
    this.stub = new StubServer(port);
    activity.footerView.performClick();
    waitFor(() -> activity.products.size() == 12);
    assertEquals("getproductlist?categoryid=1&page=3", this.stub.log.get(0));
    // With 12 of a total count of 12 loaded, the footer is removed and its text goes back to More.
    assertEquals(0, activity.listView.getFooterViewsCount());
    assertEquals("More", activity.loadFailView.getText().toString());
  }

  @Test
  public void emptyCategoryNoNetworkAndServerDown() throws Exception
  {
    ProductsListActivity empty = open(3);
    waitFor(() -> empty.noDataText.getText().toString().equals("No data"));
    this.stub.stop();
    ProductsListActivity down = open(1);
    waitFor(() -> down.emptyView.getVisibility() == View.VISIBLE);
    assertEquals(1, down.pageIndex);
    // With no active network the screen gives up before any request: the empty view is up at once
    // and the index stays 0, while the server-down case reached 1.
    shadowOf((ConnectivityManager)RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    ProductsListActivity offline = open(1);
    assertEquals(View.VISIBLE, offline.emptyView.getVisibility());
    assertEquals(0, offline.pageIndex);
  }
}
