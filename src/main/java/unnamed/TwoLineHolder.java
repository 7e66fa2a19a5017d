package unnamed;

import android.widget.TextView;

/**
 * Holds the two text views of a two-line list row.
 */
final class TwoLineHolder {
  /**
   * Set once when the row is inflated and reused on recycling.
   */
  TextView titleView;
  TextView subtitleView;
}
