/*
 * Removes an entry by list position from the picker's shared selection, then refreshes the lists
 * and the title.
 */
package unnamed;

import ixbefen.helperclasses.ReceiversContactPicker;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped row of the Selected tab removes that number from the selection.
 */
public final class SelectedItemClickListener implements AdapterView.OnItemClickListener {
  final ReceiversContactPicker picker;

  public SelectedItemClickListener(ReceiversContactPicker picker) {
    this.picker = picker;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // remove(int) deletes by index, so this relies on the Selected tab listing the selection in
    // its own order.
    ReceiversContactPicker.getSelectedNumbers().remove(position);
    ReceiversContactPicker.getContactsAdapter(picker).notifyDataSetChanged();
    ReceiversContactPicker.refreshTitle(picker);
  }
}
