/*
 * Starts the main signature activity, then finishes the current one, so Back from the main screen
 * does not return to this dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import ixbefen.smssignature.SMSSignatureActivity;
import ixbefen.smssignature.ShowSignaturesActivity;

/**
 * The signatures dialog's positive button: opens the main screen and finishes.
 */
public final class ShowSignaturesMainNavigateListener implements DialogInterface.OnClickListener {
  final ShowSignaturesActivity activity;

  public ShowSignaturesMainNavigateListener(ShowSignaturesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.startActivity(new Intent(activity, SMSSignatureActivity.class));
    // This comes after startActivity, so the new screen is already requested when this one closes.
    activity.finish();
  }
}
