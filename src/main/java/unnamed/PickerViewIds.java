/*
 * Gathers the picker's view ids so its adapters and listeners can find views by these names.
 */
package unnamed;

import ixbefen.smssignature.free.R;

/**
 * View ids of the contact picker.
 */
public final class PickerViewIds {
  public static final int tabHost = android.R.id.tabhost;
  public static final int groupsTab = R.id.groupsTab;
  public static final int allContactsTab = R.id.allContactsTab;
  public static final int selectedTab = R.id.selectedTab;
  /**
   * Non-empty text in this field switches the All Contacts list to the search result.
   */
  public static final int searchField = R.id.searchField;
  public static final int groupsList = R.id.groupsList;
  public static final int selectedList = R.id.selectedList;
}
