/*
 * The launcher class is loaded by name from the intent, so whatever activity the manifest names is
 * started rather than a fixed class. The paused main looper is advanced 100 ms at a time for 3
 * seconds, with a real sleep of the same length between steps. The decor view is then rendered
 * with native graphics.
 */
package com.example.myapplication;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in its host, Robolectric: launches the manifest's launcher activity as Android
 * would, lets it settle and draws the screen into target/screen.png. Run by the README's start
 * command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h760dp-xhdpi")
public class StartApp
{
  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // asSubclass throws ClassCastException if the launcher class is not an Activity.
    Class<? extends Activity> launcher =
            Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
    // Thirty steps of 100 ms give 3 seconds of looper time, well past the editor's one-second
    // default background.
    for (int i = 0; i < 30; i++) {
      Thread.sleep(100);
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    View screen = activity.getWindow().getDecorView();
    // createBitmap throws IllegalArgumentException if the decor view has not been laid out,
    // because a width or height of 0 is refused.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // The path is relative to the working directory; the target folder must already exist or
    // FileOutputStream throws FileNotFoundException.
    File file = new File("target/screen.png").getAbsoluteFile();
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality value 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen drawn to " + file);
  }
}
