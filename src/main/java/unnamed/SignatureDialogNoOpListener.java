package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK of the info dialog: the button closes the dialog by itself.
 */
public final class SignatureDialogNoOpListener implements DialogInterface.OnClickListener {
  final Activity activity;

  public SignatureDialogNoOpListener(Activity activity) {
    this.activity = activity;
  }

  /**
   * Left empty on purpose: an AlertDialog button dismisses its dialog after this listener runs, so
   * no step is needed.
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
