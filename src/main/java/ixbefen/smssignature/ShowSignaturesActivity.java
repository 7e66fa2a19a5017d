/*
 * Activity that shows its whole screen as an AlertDialog listing stored signatures. onCreate calls
 * showSignatures. That method loads a list of string lists through ObjectFileStore, or uses
 * defaults when the load returns null. It records the largest index-3 value in maxIndex, sorts the
 * list with SignatureRecencyComparator, writes it back and binds it to the list view. The title
 * depends on the "clipboard" extra, and the buttons, cancel handler and item clicks go to
 * listeners that receive this activity.
 */
package ixbefen.smssignature;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.ButtonBackgroundIds;
import unnamed.RowViewIds;
import unnamed.RowLayoutIds;
import unnamed.StringResourceIds;
import unnamed.ObjectFileStore;
import unnamed.ShowSignaturesFinishListener;
import unnamed.ShowSignaturesMainNavigateListener;
import unnamed.ShowSignaturesCancelListener;
import unnamed.SignatureRecencyComparator;
import unnamed.SignatureItemClickListener;
import unnamed.SignatureListAdapter;
import unnamed.DefaultSignatures;

public class ShowSignaturesActivity extends Activity{

	SignatureListAdapter adapter;
	public AlertDialog dialog;
	/**
	 * Static, so the list most recently loaded is shared across all instances of this activity and
	 * its subclass.
	 */
	public static ArrayList signatures;
	/**
	 * Kept as a String and compared by parsing it, not as an int.
	 */
	public String maxIndex;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showSignatures();
	}
	
	public void showSignatures() {

		AlertDialog.Builder alert = new AlertDialog.Builder(this);
									
		LayoutInflater inflater = LayoutInflater.from(this);
		View layout = inflater.inflate(RowLayoutIds.signatures_dialog, null);

		ListView lst = (ListView)layout.findViewById(RowViewIds.signatureslist);

		alert.setIcon(ButtonBackgroundIds.icon);

			// A missing "clipboard" extra counts as false and gives the normal title.
			if (getIntent().getBooleanExtra("clipboard", false) == false) {
			alert.setTitle(StringResourceIds.show_signatures_title);
		} else {
			alert.setTitle(StringResourceIds.show_signatures_title_clipboard);
		}
			alert.setNegativeButton("Cancel", new ShowSignaturesFinishListener(this));

		alert.setPositiveButton(StringResourceIds.positive_button_text, new ShowSignaturesMainNavigateListener(this));
		alert.setOnCancelListener(new ShowSignaturesCancelListener(this));

		// The assignment is inside the condition: signatures takes whatever loadObject returns,
		// and the defaults replace it only when that is null.
		if ((signatures = ((ArrayList<ArrayList<String>>)ObjectFileStore.loadObject
				(getText(StringResourceIds.signatures_file).toString(), ShowSignaturesActivity.this))) == null
				&& signatures == null) {
			signatures = DefaultSignatures.populateDefaultSignatures(getText(StringResourceIds.no_receivers_text).toString());
		}

		if (signatures != null) {
			maxIndex = "0";
			for (ArrayList<String> i : (ArrayList<ArrayList<String>>) signatures) {
				// Each entry must have at least four elements with a decimal integer at index 3,
				// or this throws; for values "2", "5", "3" maxIndex ends as "5".
				if ((new Integer(i.get(3)).intValue()) > (new Integer(maxIndex)).intValue()) {
					maxIndex = i.get(3);
				}
			}
			// The scan for the maximum runs before sorting, but order does not affect the result.
			Collections.sort(signatures, new SignatureRecencyComparator(ShowSignaturesActivity.this));
			// write the sorted list back to the signatures file
			ObjectFileStore.saveObject(signatures, getText(StringResourceIds.signatures_file).toString(),
					ShowSignaturesActivity.this);
		}

		ArrayList<String> signaturesTemp = new ArrayList<String>();

		for (ArrayList<String> i : (ArrayList<ArrayList<String>>) signatures) {
			signaturesTemp.add(i.get(0));				
		}

		adapter = new SignatureListAdapter(this, signatures);

		lst.setAdapter(adapter);
		lst.setOnItemClickListener(new SignatureItemClickListener(ShowSignaturesActivity.this));
		alert.setView(layout);
		// show() both creates and displays the dialog; the returned instance is kept in dialog.
		dialog = alert.show();
	}
	
}
