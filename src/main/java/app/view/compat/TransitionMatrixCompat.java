/*
 * Adds mapping of a matrix between a view's local and global coordinates to the alpha helpers.
 * Each direction has its own static flag, which is cleared the first time its call throws
 * NoSuchMethodError. From then on that method returns at once and leaves the matrix as it was
 * passed in.
 */
package app.view.compat;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

public class TransitionMatrixCompat extends TransitionAlphaCompat
{
  // Each flag is cleared once the matching method turns out to be missing
  public static boolean globalMatrixAvailable = true;
  public static boolean localMatrixAvailable = true;

  @SuppressLint("NewApi")
  public void mapMatrixToGlobal(View view, Matrix matrix)
  {
    if (globalMatrixAvailable) {
      try {
        view.transformMatrixToGlobal(matrix);
        return;
      }
      catch (NoSuchMethodError e)
      {
        globalMatrixAvailable = false;
      }
    }
  }

  @SuppressLint("NewApi")
  public void mapMatrixToLocal(View view, Matrix matrix)
  {
    if (localMatrixAvailable) {
      try {
        view.transformMatrixToLocal(matrix);
        return;
      }
      catch (NoSuchMethodError e)
      {
        localMatrixAvailable = false;
      }
    }
  }
}
