package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancel of the signature dialog: closes it, saving nothing.
 */
public final class SignatureDialogDismissListener implements DialogInterface.OnClickListener {
  final Activity activity;

  public SignatureDialogDismissListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // cancel also runs the dialog's OnCancelListener, unlike dismiss.
    dialog.cancel();
  }
}
