/*
 * Names the view and menu item ids that the signature screens, their context menu and the widget
 * look up.
 */
package unnamed;

import ixbefen.smssignature.free.R;

/**
 * View and menu item ids of the signature screens and the widget.
 */
public final class RowViewIds {
  public static final int resetButton = R.id.resetButton;
  public static final int preferencesButton = R.id.preferencesButton;
  public static final int addButton = R.id.addButton;
  /**
   * The send, edit, copy and delete ids belong to menu items, so they are compared against a
   * chosen item's id rather than found in a layout.
   */
  public static final int sendMenuItem = R.id.sendMenuItem;
  public static final int editMenuItem = R.id.editMenuItem;
  public static final int copyMenuItem = R.id.copyMenuItem;
  public static final int deleteMenuItem = R.id.deleteMenuItem;
  public static final int textField = R.id.textField;
  public static final int numbersLabel = R.id.numbersLabel;
  public static final int pickContactButton = R.id.pickContactButton;
  public static final int signatureslist = R.id.signatureslist;
  public static final int widget_button = R.id.widget_button;
}
