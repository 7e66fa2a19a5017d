/*
 * Free variant of the main activity that adds a banner ad and an options menu. After the parent's
 * onCreate, it loads an ad into adViewMain. Menu selections are dispatched by item id either to
 * the inherited INFO_DIALOG and ABOUT_DIALOG or to implicit ACTION_VIEW and ACTION_SEND intents
 * built from string resources. onOptionsItemSelected returns true only for these ids.
 */
package ixbefen.smssignature.free;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class SMSSignatureActivity extends ixbefen.smssignature.SMSSignatureActivity{

	/**
	 * These ids are compile-time constants so they can serve as case labels below; each must be
	 * distinct.
	 */
	final int infoItemId = 1;
	final int aboutItemId = 2;
	final int widgetGuideItemId = 3;
	final int feedbackItemId = 4;
	final int fullVersionItemId = 5;
	final int websiteItemId = 6;
	final int moreAppsItemId = 7;
	final int shareItemId = 9;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// adViewMain must already be in the content view when this runs, so the lookup has to stay
		// after super.onCreate.
		AdView adView = (AdView)findViewById(R.id.adViewMain);
		AdRequest adReq = new AdRequest();
		adReq.addTestDevice("CC422C5E1F76F4E1723C40E179B20154");

		// TEST_EMULATOR makes emulators receive test ads instead of live ones.
		adReq.addTestDevice(AdRequest.TEST_EMULATOR);
		adView.loadAd(adReq);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

			// All items use order 0, so they appear in the order added; Share is second.
			menu.add(0, infoItemId, 0, getText(R.string.menu_item_1));
			menu.add(0, shareItemId, 0, getText(R.string.menu_item_9));
			menu.add(0, aboutItemId, 0, getText(R.string.menu_item_2));
			menu.add(0, widgetGuideItemId, 0, getText(R.string.menu_item_3));
			menu.add(0, feedbackItemId, 0, getText(R.string.menu_item_4));
			menu.add(0, fullVersionItemId, 0, getText(R.string.menu_item_6));
			menu.add(0, websiteItemId, 0, getText(R.string.menu_item_5));
			menu.add(0, moreAppsItemId, 0, getText(R.string.menu_item_7));

		// Returning true lets the menu be shown.
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {

		boolean handled = false;
		switch (menuItem.getItemId()) {
		case infoItemId:		
				// The dialog id constant is inherited from the parent activity.
				showDialog(INFO_DIALOG);
			handled = true;
			break;
		case aboutItemId:
				showDialog(ABOUT_DIALOG);
			handled = true;
			break;
		case widgetGuideItemId:
			Intent widgetGuideIntent=new Intent(Intent.ACTION_VIEW);
			// The page address is read from a string resource and opened by whatever app handles
			// ACTION_VIEW for it.
			widgetGuideIntent.setData(Uri.parse(getText(R.string.widgetguide).toString()));
			startActivity(widgetGuideIntent); 
			handled = true;
			break;
		case feedbackItemId:
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			// EXTRA_EMAIL takes an array of recipients, here holding one address.
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{getText(R.string.email_address).toString()});
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, getText(R.string.email_autotext).toString());
			// A chooser lets the user pick the mail app instead of relying on a default handler.
			startActivity(Intent.createChooser(emailIntent, "Send mail..."));
			handled = true;
			break;
		case fullVersionItemId:
			Intent fullVersionIntent=new Intent(Intent.ACTION_VIEW);
			fullVersionIntent.setData(Uri.parse(getText(R.string.proversion).toString()));
			startActivity(fullVersionIntent); 
			handled = true;
			break;
		case websiteItemId:
			Intent websiteIntent=new Intent(Intent.ACTION_VIEW);
			websiteIntent.setData(Uri.parse(getText(R.string.website).toString()));
			startActivity(websiteIntent); 
			handled = true;
			break;
		case moreAppsItemId:
			Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getText(R.string.more_apps_link).toString()));
			startActivity(moreAppsIntent);
			handled = true;
			break;
		case shareItemId:
			// share a link to this app's store page
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT,
					"Sharing is caring\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
			startActivity(Intent.createChooser(shareIntent, "Share via"));
			handled = true;
			break;
		// Unknown ids leave handled false, letting normal menu processing continue.
		default:
		}
		return handled;

	}

}
