/*
 * Forwards every click to the held activity's showSignatureDialog with null, so the dialog opens
 * for a new signature instead of an existing one.
 */
package unnamed;

import android.view.View;

import ixbefen.smssignature.SMSSignatureActivity;

/**
 * Add button: opens the empty signature dialog.
 */
public final class SignatureShowDialogListener implements View.OnClickListener {
  final SMSSignatureActivity activity;

  public SignatureShowDialogListener(SMSSignatureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.showSignatureDialog(null);
  }
}
