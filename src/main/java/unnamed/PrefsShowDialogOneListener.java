package unnamed;

import android.app.Activity;
import android.preference.Preference;

/**
 * About row: opens dialog 1, the about dialog.
 */
public final class PrefsShowDialogOneListener implements Preference.OnPreferenceClickListener {
  final Activity activity;

  public PrefsShowDialogOneListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    activity.showDialog(1);
    return true;
  }
}
