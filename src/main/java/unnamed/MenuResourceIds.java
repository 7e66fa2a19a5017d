/*
 * Gives the signature context menu's resource id a constant name.
 */
package unnamed;

import ixbefen.smssignature.free.R;

/**
 * Menu resource ids.
 */
public final class MenuResourceIds {
  public static final int signatureContextMenu = R.menu.signature_context_menu;
}
