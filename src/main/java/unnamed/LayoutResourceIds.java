package unnamed;

import ixbefen.smssignature.free.R;

/**
 * Xml resource ids.
 */
public final class LayoutResourceIds {
  public static final int preferences = R.xml.preferences;
}
