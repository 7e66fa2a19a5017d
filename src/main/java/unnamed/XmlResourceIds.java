/*
 * Exposes the preferences xml resource id as one static int.
 */
package unnamed;

import ixbefen.smssignature.free.R;

/**
 * Xml resource ids.
 */
public final class XmlResourceIds {
  public static final int preferences = R.xml.preferences;
}
