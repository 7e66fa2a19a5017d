package unnamed;

import ixbefen.smssignature.free.R;

/**
 * String resource ids of the contact picker.
 */
public final class PickerStringIds {
  /**
   * Taken from the free edition's R class.
   */
  public static final int removedNotice = R.string.removed_notice;
}
