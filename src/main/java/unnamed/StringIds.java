/*
 * Holds static copies of five R.string ids, so the clipboard notification and toast code reads
 * them by these names; each field just mirrors its R entry.
 */
package unnamed;

import ixbefen.smssignature.free.R;

/**
 * String resource ids of the clipboard notification and toast.
 */
public final class StringIds {
  public static final int copiedToClipboard = R.string.copied_to_clipboard;
  public static final int signatureReadyTitle = R.string.signature_ready_title;
  public static final int signatureReadyText = R.string.signature_ready_text;
  public static final int newClipboardTitle = R.string.new_clipboard_title;
  public static final int newClipboardText = R.string.new_clipboard_text;
}
