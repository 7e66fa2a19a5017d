package unnamed;

import android.app.ListActivity;
import android.view.View;

/**
 * Reset button: the list goes back to the default signatures.
 */
public final class SignatureActivityResetListener implements View.OnClickListener {
  final ListActivity activity;

  public SignatureActivityResetListener(ListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The adapter shows the activity's own list, so this changes what is saved at the next pause.
    SignatureListAdapter adapter = (SignatureListAdapter) activity.getListAdapter();
    // Cleared first so the defaults replace the list rather than being appended to it.
    adapter.clear();
    // The defaults get the localized no-recipients text.
    adapter.addAll(DefaultSignatures.populateDefaultSignatures(
        activity.getText(StringResourceIds.noRecipientsText).toString()));
  }
}
