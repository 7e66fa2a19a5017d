package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.AdapterView;

import ixbefen.smssignature.ShowSignaturesActivity;

import java.util.ArrayList;

/**
 * A tapped signature goes into the clipboard, becomes the most recent one and is saved; then the
 * dialog closes with its activity.
 */
public final class SignatureItemClickListener implements AdapterView.OnItemClickListener {
  final ShowSignaturesActivity activity;

  public SignatureItemClickListener(ShowSignaturesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // choose runs first, while the activity and its intent are still live. The dialog is dismissed
    // before finish so it is not left attached to a finishing activity.
    choose(activity, ShowSignaturesActivity.signatures, activity.maxIndex, position);
    activity.dialog.dismiss();
    activity.finish();
  }

  /**
   * Copies the chosen signature, after the clipboard's text when the activity was started from the
   * clipboard notification, marks it most recent and saves the list.
   */
  static void choose(Activity activity, ArrayList signatures, String maxIndex, int position) {
    // Position indexes the shared list. Each entry holds text, receivers label, numbers and
    // recency index, in that order.
    ArrayList<String> signature = (ArrayList<String>) signatures.get(position);
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    String text = signature.get(0);
    // The clipboard text is prepended only when the activity was started with the "clipboard"
    // extra and the clipboard holds text. For example, "See you" followed by "\nKind Regards".
    if (activity.getIntent().getBooleanExtra("clipboard", false) && clipboard.hasText()) {
      text = clipboard.getText() + text;
    }
    ClipboardCopier.copyToClipboard(text, clipboard, activity);
    // The index becomes maxIndex + 1, e.g. "5" gives "6", so the recency order puts this entry
    // first. A non-numeric maxIndex throws NumberFormatException.
    signature.set(3, String.valueOf(Integer.parseInt(maxIndex) + 1));
    // Saved after the index change, so the new order is what persists.
    ObjectFileStore.saveObject(signatures, activity.getText(StringResourceIds.signatures_file).toString(), activity);
  }
}
