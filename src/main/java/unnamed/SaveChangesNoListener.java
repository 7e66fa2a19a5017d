package unnamed;

import ixbefen.helperclasses.ReceiversContactPicker;

import android.content.DialogInterface;

/**
 * No to saving the changed receivers: the picker closes without a result.
 */
public final class SaveChangesNoListener implements DialogInterface.OnClickListener {
  final ReceiversContactPicker picker;

  public SaveChangesNoListener(ReceiversContactPicker picker) {
    this.picker = picker;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Finishing without setResult gives the caller RESULT_CANCELED.
    picker.finish();
  }
}
