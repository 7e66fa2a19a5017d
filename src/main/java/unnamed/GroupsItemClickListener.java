package unnamed;

import ixbefen.helperclasses.ReceiversContactPicker;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * A tapped group adds the numbers of its member contacts to the selection.
 */
public final class GroupsItemClickListener implements AdapterView.OnItemClickListener {
  final ReceiversContactPicker picker;

  public GroupsItemClickListener(ReceiversContactPicker picker) {
    this.picker = picker;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // Member ids are compared with contactIds entries by equals, so both must hold the same type.
    ArrayList memberIds = (ArrayList) ReceiversContactPicker.getGroupMemberIds().get(position);
    ArrayList selected = ReceiversContactPicker.getSelectedNumbers();
    // contactIds runs parallel to the loaded numbers: entry i is the contact of number i.
    for (int i = 0; i < ReceiversContactPicker.contactIds.size(); i++) {
      Object number = ReceiversContactPicker.getAllNumbers().get(i);
      // A number already selected is not added again, so tapping the same group twice adds nothing
      // new.
      if (memberIds.contains(ReceiversContactPicker.contactIds.get(i)) && !selected.contains(number)) {
        selected.add(number);
      }
    }
    ReceiversContactPicker.getContactsAdapter(picker).notifyDataSetChanged();
    ReceiversContactPicker.refreshTitle(picker);
  }
}
