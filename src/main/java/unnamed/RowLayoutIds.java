package unnamed;

import ixbefen.smssignature.free.R;

/**
 * Layout resource ids of the signature screens and the widget.
 */
public final class RowLayoutIds {
  /**
   * The list screen uses the layout named main.
   */
  public static final int signatureListLayout = R.layout.main;
  public static final int signatureDialogLayout = R.layout.signature_dialog;
  public static final int signatures_dialog = R.layout.signatures_dialog;
  public static final int widget_layout = R.layout.widget_layout;
}
