package unnamed;

import ixbefen.smssignature.free.R;

/**
 * Drawable resource ids of the icons.
 */
public final class ButtonBackgroundIds {
  /**
   * Taken from the free edition's R class, like the other id holders.
   */
  public static final int icon = R.drawable.icon;
  public static final int highlightRes = R.drawable.highlight;
  public static final int pressedRes = R.drawable.pressed;
}
