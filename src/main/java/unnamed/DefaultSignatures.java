package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the default initializations to the signature list.
 */
public final class DefaultSignatures {
  /**
   * Both lists are rebuilt from scratch on every call, dropping earlier contents.
   */
  static ArrayList signatures = null;
  static ArrayList defaultTexts = null;

  public static ArrayList populateDefaultSignatures(String noReceiversText) {
    System.out.println("Populating signature list with default signatures");
    signatures = new ArrayList(); // init from scratch
    defaultTexts = new ArrayList();
    // default suggestions
    defaultTexts.add("I am on my way and will be there in 5 min.");
    defaultTexts.add("\nKind Regards");
    // An empty text is a deliberate entry among the defaults.
    defaultTexts.add("");
    defaultTexts.add("\nLike a boss");
    defaultTexts.add("Have a happy birthday!\nBest wishes");
    defaultTexts.add("Hi everyone, we would like to invite you all to ");
    // Each signature is a four-element list: text, the given no-receivers label, null, then "0"; every
    // default text yields one entry, six in all.
    for (Iterator i = defaultTexts.iterator();i.hasNext();) {
      // each entry: text, given string, null, "0"
      ArrayList next = new ArrayList();
      next.add(i.next());
      next.add(noReceiversText);
      next.add(null);
      next.add("0");
      signatures.add(next);
    }
    return signatures;
  }
}
