package unnamed;

import android.app.Activity;

/**
 * Info row: opens dialog 2, the info dialog.
 */
public final class PrefsShowDialogTwoListener extends PrefsShowDialogOneListener {

  public PrefsShowDialogTwoListener(Activity activity) {
    super(activity, 2);
  }
}
