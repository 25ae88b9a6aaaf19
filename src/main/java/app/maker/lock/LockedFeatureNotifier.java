/*
 * Shows a short toast from the feature_locked string with the given feature name filled into it,
 * so one message serves every list that has locked items.
 */
package app.maker.lock;

import android.app.Activity;
import android.widget.Toast;

import com.Creative.Gaming.Logo.Maker.Name.R;

/**
 * Tells the user that the items of a feature they picked are locked.
 */
public final class LockedFeatureNotifier
{
  public static void notifyLocked(Activity activity, String feature) {
    Toast.makeText(activity, activity.getString(R.string.feature_locked, feature), Toast.LENGTH_SHORT).show();
  }
}
