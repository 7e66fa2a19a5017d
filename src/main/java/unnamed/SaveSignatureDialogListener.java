package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import ixbefen.smssignature.SMSSignatureActivity;

import java.util.ArrayList;

/**
 * Save or Update of the signature dialog: adds the entry, or replaces the one being edited, with
 * the field's text, the receivers' label and the picked numbers.
 */
public final class SaveSignatureDialogListener implements DialogInterface.OnClickListener {
  final SMSSignatureActivity activity;
  /**
   * The entry being edited, handed on so saveSignature can replace it.
   */
  final ArrayList existingSignature;
  final EditText textField;

  public SaveSignatureDialogListener(SMSSignatureActivity activity, ArrayList existingSignature, EditText textField) {
    this.activity = activity;
    this.existingSignature = existingSignature;
    this.textField = textField;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Label and numbers are read from the activity when clicked, so picks made while the dialog is
    // open count.
    activity.saveSignature(textField.getText().toString(), activity.numbersLabel.getText().toString(),
        activity.currentNumbers, existingSignature);
  }
}
