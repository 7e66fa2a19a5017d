/*
 * Free variant that replaces the parent's AlertDialog with a themed Dialog holding an ad banner
 * and its own OK and Cancel buttons. The parent's onCreate calls showSignatures, which dispatches
 * to this override and builds dialog2 without showing it. onPostCreate shows it once creation is
 * complete. Loading, the maximum index-3 scan, sorting and saving follow the parent but use the
 * static signatures2 and maxIndex2. dismissDialog closes the dialog and finishes the activity.
 */
package ixbefen.smssignature.free;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.ObjectFileStore;
import unnamed.SignatureListAdapter;
import unnamed.FreeSignaturesNavigateListener;
import unnamed.FreeSignaturesActionListener;
import unnamed.FreeSignatureRecencyComparator;
import unnamed.FreeSignatureItemClickListener;
import unnamed.DefaultSignatures;

public class ShowSignaturesActivity extends ixbefen.smssignature.ShowSignaturesActivity{

	SignatureListAdapter adapter2; 
	Dialog dialog2;
	public static ArrayList signatures2;
	public String maxIndex2;
	
	@Override
	public void onPostCreate(Bundle paramBundle)
	{
		super.onPostCreate(paramBundle);
		// dialog2 is non-null here because the parent's onCreate has already run the overridden
		// showSignatures.
		this.dialog2.show();
	}
	
	@Override
	public final void showSignatures() {
		
		this.dialog2 = new Dialog(this, android.R.style.Theme);
		Window window = this.dialog2.getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		window.setGravity(Gravity.CENTER);
		// The dialog spans the screen width and is only as tall as its content.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		if (getIntent().getBooleanExtra("clipboard", false) == false) {
			dialog2.setTitle(R.string.show_signatures_title);
		} else {
			dialog2.setTitle(R.string.show_signatures_title_clipboard);
		}
		
		// Back cannot close the dialog, so it closes only through the buttons' listeners or
		// dismissDialog.
		dialog2.setCancelable(false);
		LayoutInflater inflater = LayoutInflater.from(this);
		View layout = inflater.inflate(R.layout.signatures_dialog, null);
		ListView lst = (ListView)layout.findViewById(R.id.signatureslist);
		this.dialog2.setContentView(layout);
		
		AdView adView = (AdView)layout.findViewById(R.id.adViewCall);
		AdRequest adReq = new AdRequest();
		adReq.addTestDevice("CC422C5E1F76F4E1723C40E179B20154");
		
		adReq.addTestDevice(AdRequest.TEST_EMULATOR);
		adView.loadAd(adReq);
		
		final Button okButton = (Button)layout.findViewById(R.id.button01);
		final Button cancelButton = (Button)layout.findViewById(R.id.button02);
		
		okButton.setOnClickListener(new FreeSignaturesNavigateListener(this));
		cancelButton.setOnClickListener(new FreeSignaturesActionListener(this));

		// Defaults are used only when loadObject returns null.
		if ((signatures2 = ((ArrayList<ArrayList<String>>)ObjectFileStore.loadObject
				(getText(R.string.signatures_file).toString(), ShowSignaturesActivity.this))) == null) {
			signatures2 = DefaultSignatures.populateDefaultSignatures(getText(R.string.no_receivers_text).toString());
		}

		if (signatures2 != null) {
			maxIndex2 = "0";
			for (ArrayList<String> i : (ArrayList<ArrayList<String>>) signatures2) {
				// Each entry needs a decimal integer at index 3, or parsing throws; values "1" and
				// "4" leave maxIndex2 as "4".
				if ((new Integer(i.get(3)).intValue()) > (new Integer(maxIndex2)).intValue()) {
					maxIndex2 = i.get(3);
				}
			}
			// The sorted order is saved, so the file keeps the order last shown.
			Collections.sort(signatures2, new FreeSignatureRecencyComparator(ShowSignaturesActivity.this));
			// write the sorted list back to the signatures file
			ObjectFileStore.saveObject(signatures2, getText(R.string.signatures_file).toString(), ShowSignaturesActivity.this);
		}

		ArrayList<String> signaturesTemp = new ArrayList<String>();

		for (ArrayList<String> i : (ArrayList<ArrayList<String>>) signatures2) {
			signaturesTemp.add(i.get(0));				
		}
		
		// The adapter gets the base context rather than the activity itself.
		adapter2 = new SignatureListAdapter(getBaseContext(), signatures2);

		lst.setAdapter(adapter2);
		lst.setOnItemClickListener(new FreeSignatureItemClickListener(this));

	}
		
		public static void dismissDialog(ShowSignaturesActivity s) {
			// The dialog is dismissed before finish() so its window is not left attached to a
			// finishing activity.
			s.dialog2.dismiss();
			s.finish();
		}
}
