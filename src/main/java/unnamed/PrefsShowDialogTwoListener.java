package unnamed;

import android.app.Activity;
import android.preference.Preference;

/**
 * Info row: opens dialog 2, the info dialog.
 */
public final class PrefsShowDialogTwoListener implements Preference.OnPreferenceClickListener {
  final Activity activity;

  public PrefsShowDialogTwoListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    activity.showDialog(2);
    return true;
  }
}
