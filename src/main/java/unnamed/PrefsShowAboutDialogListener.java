package unnamed;

import android.app.Activity;
import android.preference.Preference;

/**
 * About row: opens dialog 1, the about dialog; the info row opens its dialog the same way.
 */
public class PrefsShowAboutDialogListener implements Preference.OnPreferenceClickListener {
  final Activity activity;
  final int dialogId;

  public PrefsShowAboutDialogListener(Activity activity) {
    // Ids 1 and 2 must match the ones the activity's onCreateDialog handles.
    this(activity, 1);
  }

  PrefsShowAboutDialogListener(Activity activity, int dialogId) {
    this.activity = activity;
    this.dialogId = dialogId;
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    // showDialog reuses the dialog created the first time for this id.
    activity.showDialog(dialogId);
    return true;
  }
}
