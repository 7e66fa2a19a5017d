/*
 * Shows the app's preferences from an XML resource and attaches listeners. Two checkbox settings
 * get change listeners, and each button-style preference gets a click listener built with this
 * activity. It also builds the about and info dialogs when asked for ids 1 or 2. The two dialogs
 * differ only in their resources and in the listener on their OK button.
 */
package ixbefen.smssignature;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import unnamed.ButtonBackgroundIds;
import unnamed.ClipboardMonitorToggleListener;
import unnamed.OpenUrlPreferenceListener;
import unnamed.PrefsDialogDismissListener;
import unnamed.PrefsDialogNoOpListener;
import unnamed.PrefsOpenMoreAppsListener;
import unnamed.PrefsOpenPaidVersionListener;
import unnamed.PrefsOpenWidgetGuideListener;
import unnamed.PrefsShareListener;
import unnamed.PrefsShowAboutDialogListener;
import unnamed.PrefsShowInfoDialogListener;
import unnamed.PreferenceChangeEnabler;
import unnamed.SendFeedbackEmailListener;
import unnamed.StringResourceIds;
import unnamed.XmlResourceIds;

public class PreferencesScreen extends PreferenceActivity {

	/**
	 * Dialog ids matched by onCreateDialog; any other id yields a null dialog.
	 */
	final int aboutDialogId = 1;
	final int infoDialogId = 2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run first, because findPreference below only finds preferences this resource
		// has added. A missing key gives null, which the calls that follow would dereference.
		addPreferencesFromResource(XmlResourceIds.preferences);
		setTitle(StringResourceIds.preferencesTitle);
		
		//Listen for changes of the Always Show Clipboard option
		CheckBoxPreference alwaysShowSetting = (CheckBoxPreference)findPreference("alwaysShowClipboardSetting");
		// The cast assumes the key names a checkbox in the resource. The listener runs when the
		// user toggles it, before the new value is stored.
		alwaysShowSetting.setOnPreferenceChangeListener(new PreferenceChangeEnabler(this));

		//Listen for changes of the clipboard monitoring option
		CheckBoxPreference useClipboardSetting = (CheckBoxPreference)findPreference("useClipboardSetting");
		// SMSSignatureActivity reads the same key, defaulting to true, to decide whether to start
		// ClipboardMonitor at launch.
		useClipboardSetting.setOnPreferenceChangeListener(new ClipboardMonitorToggleListener(this));
		
		//Click handlers for the button preferences. The paid version button may be absent, so it is checked for null.
		findPreference("infoButtonPref").setOnPreferenceClickListener(new PrefsShowInfoDialogListener(this));
		findPreference("shareButtonPref").setOnPreferenceClickListener(new PrefsShareListener(this));
		findPreference("widgetGuideButtonPref").setOnPreferenceClickListener(new PrefsOpenWidgetGuideListener(this));
		Preference adApp = findPreference("paidVersionButtonPref");
		if (adApp != null) adApp.setOnPreferenceClickListener(new PrefsOpenPaidVersionListener(this));
		findPreference("moreAppsButtonPref").setOnPreferenceClickListener(new PrefsOpenMoreAppsListener(this));
		findPreference("aboutButtonPref").setOnPreferenceClickListener(new PrefsShowAboutDialogListener(this));		
		findPreference("emailButtonPref").setOnPreferenceClickListener(new SendFeedbackEmailListener(this));
		findPreference("websiteButtonPref").setOnPreferenceClickListener(new OpenUrlPreferenceListener(this));
	}
	
	//Dialogs
		@Override
		public Dialog onCreateDialog(int id) {
	        Dialog dialog = null;
	        AlertDialog.Builder builder;
	        switch(id) {
	        case aboutDialogId:
	            builder = new AlertDialog.Builder(this);
	        	builder.setTitle(getText(StringResourceIds.aboutTitle));
	        	builder.setMessage(getText(StringResourceIds.aboutMessage));
	        	builder.setIcon(ButtonBackgroundIds.highlightRes);
	        	builder.setNeutralButton("OK", new PrefsDialogNoOpListener(this));
	            dialog = builder.create();
	            break;
	        case infoDialogId:
	            builder = new AlertDialog.Builder(this);
	        	builder.setTitle(getText(StringResourceIds.infoTitle));
	        	builder.setMessage(getText(StringResourceIds.infoMessage));
	        	builder.setIcon(ButtonBackgroundIds.highlightRes);
	        	builder.setNeutralButton("OK", new PrefsDialogDismissListener(this));
	            dialog = builder.create();
	            break;
	        }
	        // The activity calls onCreateDialog once per id and reuses the dialog on later
	        // showDialog calls, so each builder runs only on the first show.
	        return dialog;
	    }

}
