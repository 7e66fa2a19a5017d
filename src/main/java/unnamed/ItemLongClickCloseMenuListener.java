package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

/**
 * A long click closes a context menu that is open. It is not consumed: the list goes on to open
 * the row's context menu, as it does for a tap, which the list also passes through here.
 */
public final class ItemLongClickCloseMenuListener implements AdapterView.OnItemLongClickListener {
  final Activity activity;

  public ItemLongClickCloseMenuListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
    // Any open menu is closed before the list opens the row's menu.
    activity.closeContextMenu();
    return false;
  }
}
