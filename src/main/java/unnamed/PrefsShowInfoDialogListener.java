package unnamed;

import android.app.Activity;

/**
 * Info row: opens dialog 2, the info dialog.
 */
public final class PrefsShowInfoDialogListener extends PrefsShowAboutDialogListener {

  public PrefsShowInfoDialogListener(Activity activity) {
    // Id 2 must stay distinct from the about dialog's 1.
    super(activity, 2);
  }
}
