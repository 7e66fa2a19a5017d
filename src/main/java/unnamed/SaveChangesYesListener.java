package unnamed;

import ixbefen.helperclasses.ReceiversContactPicker;

import android.content.DialogInterface;

/**
 * Yes to saving the changed receivers: the picker delivers its result.
 */
public final class SaveChangesYesListener implements DialogInterface.OnClickListener {
  final ReceiversContactPicker picker;

  public SaveChangesYesListener(ReceiversContactPicker picker) {
    this.picker = picker;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Building and sending the result is left to deliverResultFor.
    ReceiversContactPicker.deliverResultFor(picker);
  }
}
