package unnamed;

import ixbefen.smssignature.free.ShowSignaturesActivity;

/**
 * The free edition's signatures dialog orders its list the same way.
 */
public final class FreeSignatureDateComparator extends SignatureDateComparator {

  public FreeSignatureDateComparator(ShowSignaturesActivity activity) {
    super(activity);
  }
}
