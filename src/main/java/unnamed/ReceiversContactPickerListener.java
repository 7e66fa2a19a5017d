package unnamed;

import android.content.Intent;
import android.view.View;

import ixbefen.helperclasses.ReceiversContactPicker;
import ixbefen.smssignature.SMSSignatureActivity;

/**
 * The signature dialog's pick button: chooses the receivers in the contact picker, starting from
 * the numbers picked so far. The result comes back to the activity's onActivityResult.
 */
public final class ReceiversContactPickerListener implements View.OnClickListener {
  /** The activity's SELECT_PICKER_ID. */
  static final int SELECT_PICKER_ID = 11;
  final SMSSignatureActivity activity;

  public ReceiversContactPickerListener(SMSSignatureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(activity, ReceiversContactPicker.class);
    intent.putExtra(ReceiversContactPicker.contactTypeExtraKey, ReceiversContactPicker.phoneNumbersExtraKey);
    intent.putExtra(ReceiversContactPicker.titleExtraKey, activity.getText(StringResourceIds.contactPickerTitle).toString());
    // The picked numbers go in under "numbers" as the picker's starting selection.
    intent.putExtra("numbers", activity.currentNumbers);
    // The activity's onActivityResult matches this code, so both must change together.
    activity.startActivityForResult(intent, SELECT_PICKER_ID);
  }
}
