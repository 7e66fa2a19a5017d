package unnamed;

import android.content.Intent;
import android.view.View;

import ixbefen.smssignature.free.SMSSignatureActivity;
import ixbefen.smssignature.free.ShowSignaturesActivity;

/**
 * The free signatures dialog's OK button: opens the main screen and closes the dialog.
 */
public final class FreeSignaturesNavigateListener implements View.OnClickListener {
  final ShowSignaturesActivity activity;

  public FreeSignaturesNavigateListener(ShowSignaturesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The main screen is started before the dialog closes, so it opens even when closing ends this
    // activity.
    activity.startActivity(new Intent(activity, SMSSignatureActivity.class));
    ShowSignaturesActivity.dismissDialog(activity);
  }
}
