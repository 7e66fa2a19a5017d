/*
 * Finishes the activity it was given, whichever button it is attached to, ignoring the dialog and
 * the button index.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The signatures dialog's Cancel button: finishes its activity.
 */
public final class ShowSignaturesFinishListener implements DialogInterface.OnClickListener {
  final Activity activity;

  public ShowSignaturesFinishListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
