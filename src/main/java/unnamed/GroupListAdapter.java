package unnamed;

import ixbefen.helperclasses.ReceiversContactPicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists contact groups, reading titles and member lists from the static lists in
 * ReceiversContactPicker by the same index.
 */
public final class GroupListAdapter extends BaseAdapter {

  private LayoutInflater inflater;

  /**
   * Constructor, needs a context in order to inflate the item layouts.
   * 
   * @param context
   */
  public GroupListAdapter(Context context) {
    super();
    // The inflater is taken once and reused for every row.
    inflater = LayoutInflater.from(context);
  }

  /** Number of contact groups. */
  @Override
  public final int getCount() {
    // Size of the group id list; the title and member lists must hold at least this many entries
    // or getView fails.
    return ReceiversContactPicker.getGroupIds().size();
  }

  @Override
  public final Object getItem(int position) {
    // Returns the position itself; callers look the group up in the static lists.
    return position;
  }

  /**
   * Ids are positions, so they change whenever the group lists change.
   */
  @Override
  public final long getItemId(int position) {
    return position;
  }

  /** Shows the group title and its number of contacts. **/
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    ListItemHolder holder;
    if (convertView == null) {
      // A new row is inflated only when no recycled view is given; recycled rows reuse the holder
      // in their tag.
      convertView = inflater.inflate(android.R.layout.simple_list_item_2, null);
      // holds things constant for this list row view
      holder = new ListItemHolder();
      // Views are looked up once per new row; rebound rows reuse them from the holder.
      holder.titleView = (TextView) convertView.findViewById(android.R.id.text1);
      holder.subtitleView = (TextView) convertView.findViewById(android.R.id.text2);
      convertView.setTag(holder);
    } else {
      holder = (ListItemHolder) convertView.getTag();
    }
    // Set on every bind, since recycled rows keep whatever size they had.
    holder.titleView.setTextSize(17f);
    // Title and member list are read by the same position as the group id list.
    holder.titleView.setText((CharSequence) ReceiversContactPicker.getGroupTitles().get(position));
    // Counts the group's member contact ids, not their numbers: a group of 3 contacts shows "3
    // contacts".
    holder.subtitleView
        .setText(((ArrayList) ReceiversContactPicker.getGroupMemberIds().get(position)).size() + " contacts");
    return convertView;
  }
}
