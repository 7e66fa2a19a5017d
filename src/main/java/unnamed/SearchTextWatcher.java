package unnamed;

import ixbefen.helperclasses.ReceiversContactPicker;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Narrows the All Contacts list to the numbers whose name or number contains the typed text,
 * ignoring case, and keeps that result in the picker's matching numbers.
 */
public final class SearchTextWatcher implements TextWatcher {
  final ReceiversContactPicker picker;

  public SearchTextWatcher(ReceiversContactPicker picker) {
    this.picker = picker;
  }

  @Override
  public void afterTextChanged(Editable text) {
    // Locale.ROOT keeps lowercasing the same whatever the device locale, e.g. for a Turkish dotted
    // I.
    String query = text.toString().toLowerCase(Locale.ROOT);
    ArrayList found = new ArrayList();
    // Scans all loaded numbers on every change; an empty query matches every one.
    for (Object number : ReceiversContactPicker.getAllNumbers()) {
      // The name is that of the number's first entry, as the list shows it.
      String name = MainContactsAdapter.nameOf((String) number);
      if (name.toLowerCase(Locale.ROOT).contains(query) || ((String) number).toLowerCase(Locale.ROOT).contains(query)) {
        found.add(number);
      }
    }
    // The adapter reads this list while the field is not empty.
    ReceiversContactPicker.setMatchingNumbers(found);
    ReceiversContactPicker.getContactsAdapter(picker).notifyDataSetChanged();
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
  }
}
