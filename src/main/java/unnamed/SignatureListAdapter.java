package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists signatures, one row each with its text and its receivers' label. It shows the list
 * object it is given, so changes to that list show after notifyDataSetChanged, and an item's id
 * is its position.
 */
public final class SignatureListAdapter extends ArrayAdapter<ArrayList> {

  private final LayoutInflater inflater;

  public SignatureListAdapter(Context context, ArrayList signatures) {
    super(context, android.R.layout.simple_list_item_2, signatures);
    inflater = LayoutInflater.from(context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Recycled rows carry their holder in the tag, so findViewById runs only once per inflated
    // row.
    ListItemHolder holder;
    if (convertView == null) {
      // attachToRoot is false because the ListView adds the row itself.
      convertView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
      holder = new ListItemHolder();
      holder.titleView = (TextView) convertView.findViewById(android.R.id.text1);
      holder.subtitleView = (TextView) convertView.findViewById(android.R.id.text2);
      convertView.setTag(holder);
    } else {
      holder = (ListItemHolder) convertView.getTag();
    }
    // Field 0 is the text and field 1 the receivers label. Both must be Strings, or the casts
    // throw.
    ArrayList signature = getItem(position);
    holder.titleView.setText((String) signature.get(0));
    holder.subtitleView.setText((String) signature.get(1));
    return convertView;
  }
}
