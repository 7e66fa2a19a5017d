/*
 * Base for buttons that only close their dialog; the preferences dialogs' OK listeners extend it
 * unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK of the about dialog: closes it.
 */
public class SignatureDialogCloseListener implements DialogInterface.OnClickListener {
  final Activity activity;

  public SignatureDialogCloseListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
