package unnamed;

import ixbefen.helperclasses.ReceiversContactPicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The All Contacts list: one row per number of the current search's result, or per loaded
 * number while the search field is empty. A row's first child reads "name\nnumber", as
 * ReceiversContactPicker.extractNumber expects, and its check box shows whether that number is
 * selected.
 */
public final class MainContactsAdapter extends BaseAdapter {
  final ReceiversContactPicker picker;
  private LayoutInflater inflater;

  public MainContactsAdapter(ReceiversContactPicker picker) {
    super();
    this.picker = picker;
    inflater = LayoutInflater.from(picker);
  }

  /** The contact name of a loaded number, or "" when it is not among them. */
  static String nameOf(String number) {
    // indexOf finds the first equal number, so a number shared by two contacts always shows the
    // first one's name.
    int index = ReceiversContactPicker.getAllNumbers().indexOf(number);
    return index == -1 ? "" : (String) ReceiversContactPicker.allNames.get(index);
  }

  private ArrayList numbers() {
    // Any text in the search field, even a space, switches to the search result.
    boolean searching = ((EditText) picker.findViewById(PickerViewIds.searchField)).length() > 0;
    return searching ? ReceiversContactPicker.getMatchingNumbers() : ReceiversContactPicker.getAllNumbers();
  }

  @Override
  public final int getCount() {
    // Count and items both go through numbers(), so they follow the field at each call.
    return numbers().size();
  }

  @Override
  public final Object getItem(int position) {
    return numbers().get(position);
  }

  @Override
  public final long getItemId(int position) {
    // Ids are positions, so they change whenever the search narrows the list.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // Recycled rows are reused as they are; both children are set again below.
    RelativeLayout row = (RelativeLayout) (convertView != null ? convertView
        : inflater.inflate(PickerLayoutIds.contactRow, parent, false));
    String number = (String) getItem(position);
    ((TextView) row.getChildAt(0)).setText(nameOf(number) + "\n" + number);
    ((CheckBox) row.getChildAt(1)).setChecked(ReceiversContactPicker.getSelectedNumbers().contains(number));
    return row;
  }

  /** The selection shows in the groups and Selected tabs too, so their lists are refreshed with this one. */
  @Override
  public void notifyDataSetChanged() {
    super.notifyDataSetChanged();
    ReceiversContactPicker.getGroupAdapter(picker).notifyDataSetChanged();
    ((BaseAdapter) ((ListView) picker.findViewById(PickerViewIds.selectedList)).getAdapter()).notifyDataSetChanged();
  }
}
