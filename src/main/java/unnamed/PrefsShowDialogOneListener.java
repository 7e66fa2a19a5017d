package unnamed;

import android.app.Activity;
import android.preference.Preference;

/**
 * About row: opens dialog 1, the about dialog; the info row opens its dialog the same way.
 */
public class PrefsShowDialogOneListener implements Preference.OnPreferenceClickListener {
  final Activity activity;
  final int dialogId;

  public PrefsShowDialogOneListener(Activity activity) {
    this(activity, 1);
  }

  PrefsShowDialogOneListener(Activity activity, int dialogId) {
    this.activity = activity;
    this.dialogId = dialogId;
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    activity.showDialog(dialogId);
    return true;
  }
}
