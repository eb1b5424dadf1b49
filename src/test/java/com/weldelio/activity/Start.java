/*
 * Renders the launcher screen against the stub server for a look at the app: it lets the screen
 * load, prints every visible text and writes the drawn window to a PNG. Native graphics mode is
 * there so that drawing yields real pixels.
 */
package com.weldelio.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, not a test: opens the launcher against the stub server, prints what the screen shows
 * and saves it as target/start.png. Run: mvn test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends ServerTest
{
  @Test
  public void start() throws Exception
  {
    ProductCategoryForMatrixActivity activity = start(ProductCategoryForMatrixActivity.class, new Intent());
    long until = System.currentTimeMillis() + 2000;
    // The condition turns true only once two seconds pass, so the looper keeps idling that long
    // while loads finish; this stays under waitFor's ten-second limit.
    waitFor(() -> System.currentTimeMillis() > until);
    View screen = activity.getWindow().getDecorView();
    print(screen);
    // The decor view has its size from the layout pass in setup, so the bitmap matches the screen.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream("target/start.png"))
    {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screen saved as target/start.png");
  }

  /**
   * Walks the view tree depth first, printing only shown TextViews that have text; a view that is
   * not a group fails the loop test at once, which ends the recursion.
   */
  static void print(View paramView)
  {
    if ((paramView instanceof TextView) && paramView.isShown() && (((TextView)paramView).length() > 0))
      System.out.println("screen: " + ((TextView)paramView).getText());
    for (int i = 0; (paramView instanceof ViewGroup) && (i < ((ViewGroup)paramView).getChildCount()); i++)
      print(((ViewGroup)paramView).getChildAt(i));
  }
}
