package unnamed;

import android.widget.TextView;

/**
 * Holds the two text views of a two-line list row.
 */
final class ListItemHolder {
  /**
   * Kept in the row view's tag so recycled rows skip findViewById.
   */
  TextView titleView;
  TextView subtitleView;
}
