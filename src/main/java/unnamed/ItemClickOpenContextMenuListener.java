package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the context menu of the tapped row.
 */
public final class ItemClickOpenContextMenuListener implements AdapterView.OnItemClickListener {
  final Activity activity;

  public ItemClickOpenContextMenuListener(Activity activity) {
    this.activity = activity;
  }

  /**
   * Makes a tap do what a long press does; the stored activity is not used here.
   */
  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // Opened for the row, so the menu gets that row's AdapterContextMenuInfo.
    parent.showContextMenuForChild(view);
  }
}
