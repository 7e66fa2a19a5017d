package unnamed;

import ixbefen.smssignature.free.R;

/**
 * Menu resource ids.
 */
public final class DimensionResourceIds {
  public static final int signatureContextMenu = R.menu.signature_context_menu;
}
