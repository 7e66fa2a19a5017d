package unnamed;

import ixbefen.smssignature.free.R;

/**
 * Layout resource ids of the contact picker.
 */
public final class PickerLayoutIds {
  public static final int contactPicker = R.layout.contact_picker;
  /**
   * Row whose first child is a TextView and second a CheckBox, as MainContactsAdapter casts them.
   */
  public static final int contactRow = R.layout.contact_row;
}
