/*
 * Gives each test a fresh stub server and helpers to start an activity and to let its background
 * work finish. The server setting is written before any test starts an activity, so every screen
 * built by start talks to that test's own stub. Logs and saved favorites therefore never carry
 * over between tests.
 */
package com.weldelio.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.weldelio.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Starts the stub server for each test and points the app's server setting at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest
{
  StubServer stub;

  @Before
  public void startStub() throws Exception
  {
    // Port 0 lets the system choose a free port; port() reads back the real one.
    this.stub = new StubServer(0);
    // commit writes at once, before any activity reads the setting.
    RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("server", "http://localhost:" + this.stub.port() + "/").commit();
  }

  @After
  public void stopStub()
  {
    this.stub.stop();
  }

  static <T extends Activity> T start(Class<T> paramClass, Intent paramIntent)
  {
    // setClass points the intent at the wanted class; setup runs the activity through create,
    // start and resume, so its views exist on return.
    return Robolectric.buildActivity(paramClass, paramIntent.setClass(RuntimeEnvironment.getApplication(), paramClass)).setup().get();
  }

  /**
   * Runs the main looper until the condition holds, for ten seconds at most.
   */
  static void waitFor(BooleanSupplier paramCondition) throws InterruptedException
  {
    for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20))
    {
      // Idling runs the callbacks that background work posted to the main thread; without it,
      // results would never reach the views. The condition is checked every 20 ms.
      shadowOf(Looper.getMainLooper()).idle();
      if (paramCondition.getAsBoolean())
        return;
    }
    fail("timed out");
  }
}
