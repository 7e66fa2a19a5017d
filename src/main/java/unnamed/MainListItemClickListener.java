/*
 * Works on the picker's shared, static selection list. After the toggle, refreshing the contacts
 * adapter also refreshes the groups and Selected lists, and the title is recomputed.
 */
package unnamed;

import ixbefen.helperclasses.ReceiversContactPicker;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * A tapped All Contacts row selects its number, or deselects it when it was selected.
 */
public final class MainListItemClickListener implements AdapterView.OnItemClickListener {
  final ReceiversContactPicker picker;

  public MainListItemClickListener(ReceiversContactPicker picker) {
    this.picker = picker;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    String number = ReceiversContactPicker.extractNumber(view);
    ArrayList selected = ReceiversContactPicker.getSelectedNumbers();
    // remove returns false when the number was absent, so one call deselects or, failing that,
    // selects; this never adds a duplicate.
    if (!selected.remove(number)) selected.add(number);
    ReceiversContactPicker.getContactsAdapter(picker).notifyDataSetChanged();
    ReceiversContactPicker.refreshTitle(picker);
  }
}
