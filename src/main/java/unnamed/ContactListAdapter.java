/*
 * Feeds the Selected tab one row per entry in the picker's shared selected-numbers list, read anew
 * on every call rather than copied. getView inflates a two-line platform row once, keeps its text
 * views in a TwoLineHolder tag so recycled rows skip the lookups, and puts the name from
 * MainContactsAdapter.nameOf above the number.
 */
package unnamed;

import ixbefen.helperclasses.ReceiversContactPicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Lists the selected numbers for the Selected tab, each with its contact's name.
 */
public final class ContactListAdapter extends BaseAdapter {

  private LayoutInflater inflater;

  public ContactListAdapter(Context context) {
    super();
    inflater = LayoutInflater.from(context);
  }

  @Override
  public final int getCount() {
    return ReceiversContactPicker.getSelectedNumbers().size();
  }

  @Override
  public final Object getItem(int position) {
    return ReceiversContactPicker.getSelectedNumbers().get(position);
  }

  @Override
  public final long getItemId(int position) {
    // The position doubles as the id, so ids shift when an earlier number leaves the list.
    return position;
  }

  /** Shows the contact's name and the number. **/
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    TwoLineHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
      holder = new TwoLineHolder();
      holder.titleView = (TextView) convertView.findViewById(android.R.id.text1);
      holder.subtitleView = (TextView) convertView.findViewById(android.R.id.text2);
      convertView.setTag(holder);
    } else {
      // Only rows this method inflated reach here, so the tag is always a TwoLineHolder.
      holder = (TwoLineHolder) convertView.getTag();
    }
    String number = (String) getItem(position);
    holder.titleView.setText(MainContactsAdapter.nameOf(number));
    holder.subtitleView.setText(number);
    return convertView;
  }
}
