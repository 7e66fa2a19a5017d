package unnamed;

import ixbefen.smssignature.free.ShowSignaturesActivity;

/**
 * The free edition's signatures dialog orders its list the same way.
 */
public final class FreeSignatureRecencyComparator extends SignatureRecencyComparator {

  /**
   * Adds nothing; the free activity is handed to the shared comparator.
   */
  public FreeSignatureRecencyComparator(ShowSignaturesActivity activity) {
    super(activity);
  }
}
