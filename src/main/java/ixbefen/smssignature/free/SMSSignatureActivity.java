package ixbefen.smssignature.free;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * Free edition of the main screen, adding an ad banner and its own options menu.
 */
public class SMSSignatureActivity extends ixbefen.smssignature.SMSSignatureActivity{

	final int menuIdOne = 1;
	final int menuIdTwo = 2;
	final int menuIdThree = 3;
	final int menuIdFour = 4;
	final int menuIdFive = 5;
	final int menuIdSix = 6;
	final int menuIdSeven = 7;
	final int menuIdEight = 8;
	final int menuIdNine = 9;
	final int menuIdOneAlias = Menu.FIRST;
	final int menuIdTwoAlias = Menu.FIRST + 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, which must already have set a content view holding
		// adViewMain, or findViewById returns null.
		AdView adView = (AdView)findViewById(R.id.adViewMain);
		AdRequest adReq = new AdRequest();
		adReq.addTestDevice("CCDC3403B43FBFD8F0E078A44D10E282");

		adReq.addTestDevice(AdRequest.TEST_EMULATOR);
		adView.loadAd(adReq);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

			// All items use order 0, so they appear in the order added; menuIdNine is deliberately
			// second. menuIdEight is never added, so it never reaches onOptionsItemSelected.
			menu.add(0, menuIdOne, 0, getText(R.string.menu_item_1));
			menu.add(0, menuIdNine, 0, getText(R.string.menu_item_9));
			menu.add(0, menuIdTwo, 0, getText(R.string.menu_item_2));
			menu.add(0, menuIdThree, 0, getText(R.string.menu_item_3));
			menu.add(0, menuIdFour, 0, getText(R.string.menu_item_4));
			// menuIdFive carries menu_item_6's text and menuIdSix carries menu_item_5's; the
			// switch acts by ID, not by label.
			menu.add(0, menuIdFive, 0, getText(R.string.menu_item_6));
			menu.add(0, menuIdSix, 0, getText(R.string.menu_item_5));
			menu.add(0, menuIdSeven, 0, getText(R.string.menu_item_7));

		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {

		boolean handled = false;
		Intent intent3;
		// Case labels must be compile-time constants, which is why the IDs are final fields with
		// literal values.
		switch (menuItem.getItemId()) {
		case menuIdOne:		
				// Dialog IDs 2 and 1 are resolved by the activity's onCreateDialog.
				showDialog(2);
			handled = true;
			break;
		case menuIdTwo:
				showDialog(1);
			handled = true;
			break;
		case menuIdThree:
			Intent int1=new Intent(Intent.ACTION_VIEW);
			int1.setData(Uri.parse(getText(R.string.widgetguide).toString()));
			startActivity(int1); 
			handled = true;
			break;
		case menuIdFour:
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{getText(R.string.email_address).toString()});
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, getText(R.string.email_autotext).toString());
			startActivity(Intent.createChooser(emailIntent, "Send mail..."));
			handled = true;
			break;
		case menuIdFive:
			Intent int2=new Intent(Intent.ACTION_VIEW);
			int2.setData(Uri.parse(getText(R.string.proversion).toString()));
			startActivity(int2); 
			handled = true;
			break;
		case menuIdSix:
			Intent int3=new Intent(Intent.ACTION_VIEW);
			int3.setData(Uri.parse(getText(R.string.website).toString()));
			startActivity(int3); 
			handled = true;
			break;
		case menuIdSeven:
			intent3 = new Intent("android.intent.action.VIEW", Uri.parse(getText(R.string.more_apps_link).toString()));
			startActivity(intent3);
			handled = true;
			break;
		case menuIdNine:
			// share a link to this app's store page
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT,
					"Sharing is caring\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
			startActivity(Intent.createChooser(shareIntent, "Share via"));
			handled = true;
			break;
		default:
		}
		// Returning false for unknown IDs lets the framework keep handling the item.
		return handled;

	}

}
