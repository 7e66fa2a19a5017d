package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ixbefen.smssignature.free.ShowSignaturesActivity;

/**
 * The free edition's signatures dialog: a tapped signature is chosen as in the base edition.
 */
public final class FreeSignatureItemClickListener implements AdapterView.OnItemClickListener {
  final ShowSignaturesActivity activity;

  public FreeSignatureItemClickListener(ShowSignaturesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // Picks from the free activity's signatures2 and maxIndex2; the tapped position goes to choose
    // unchanged.
    SignatureItemClickListener.choose(activity, ShowSignaturesActivity.signatures2, activity.maxIndex2, position);
    // Closed only after the choice is made.
    ShowSignaturesActivity.dismissDialog(activity);
  }
}
