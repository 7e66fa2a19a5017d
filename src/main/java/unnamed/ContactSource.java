package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Reads the contacts that the picker offers into three parallel lists: entry i of each belongs
 * to one number (or address).
 */
public abstract class ContactSource {
  /**
   * Implementations add one entry to each list per row, so the three lists stay equal in length.
   */
  public abstract void readContacts(ArrayList names, ArrayList numbers, ArrayList contactIds, Context context);
}
