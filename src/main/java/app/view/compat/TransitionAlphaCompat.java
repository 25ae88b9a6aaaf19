/*
 * Reads and writes a view's alpha through the transition-alpha methods and falls back to plain
 * alpha once those methods turn out to be missing. The flag is static and shared by every instance
 * and subclass, so one NoSuchMethodError switches all later calls to getAlpha and setAlpha.
 */
package app.view.compat;

import android.annotation.SuppressLint;
import android.view.View;

public class TransitionAlphaCompat
{
  // Cleared once the transition alpha methods turn out to be missing
  public static boolean transitionAlphaAvailable = true;

  @SuppressLint("NewApi")
  public float getViewAlpha(View view)
  {
    if (transitionAlphaAvailable) {
      try {
        return view.getTransitionAlpha();
      }
      catch (NoSuchMethodError e)
      {
        transitionAlphaAvailable = false;
      }
    }
    return view.getAlpha();
  }

  @SuppressLint("NewApi")
  public void setViewAlpha(View view, float alpha)
  {
    if (transitionAlphaAvailable) {
      try {
        view.setTransitionAlpha(alpha);
        return;
      }
      catch (NoSuchMethodError e)
      {
        transitionAlphaAvailable = false;
      }
    }
    view.setAlpha(alpha);
  }
}
