package unnamed;

import android.app.Activity;

/**
 * OK of the preferences' about dialog: closes it.
 */
public final class PrefsDialogNoOpListener extends SignatureDialogCloseListener {

  /**
   * Same as the base: the dialog is dismissed, nothing else.
   */
  public PrefsDialogNoOpListener(Activity activity) {
    super(activity);
  }
}
