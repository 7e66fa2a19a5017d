package unnamed;

import android.view.View;

import ixbefen.smssignature.free.ShowSignaturesActivity;

/**
 * The free signatures dialog's Cancel button: closes the dialog and its activity.
 */
public final class FreeSignaturesActionListener implements View.OnClickListener {
  final ShowSignaturesActivity activity;

  public FreeSignaturesActionListener(ShowSignaturesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The same closing call the pick and OK listeners end with.
    ShowSignaturesActivity.dismissDialog(activity);
  }
}
