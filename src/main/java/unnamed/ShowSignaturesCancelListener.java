package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The signatures dialog cancelled with Back: finishes its activity.
 */
public final class ShowSignaturesCancelListener implements DialogInterface.OnCancelListener {
  final Activity activity;

  public ShowSignaturesCancelListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // Back closes only the dialog, so the activity is finished here too.
    activity.finish();
  }
}
