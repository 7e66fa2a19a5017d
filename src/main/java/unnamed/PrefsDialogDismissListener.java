package unnamed;

import android.app.Activity;

/**
 * OK of the preferences' info dialog: closes it.
 */
public final class PrefsDialogDismissListener extends SignatureDialogCloseListener {

  /**
   * Adds nothing to the base, which only dismisses the dialog.
   */
  public PrefsDialogDismissListener(Activity activity) {
    super(activity);
  }
}
