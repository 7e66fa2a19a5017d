/*
 * Main screen that lists the saved signatures and lets them be added, edited, deleted, sent or
 * copied to the clipboard. onCreate reads the list from ObjectFileStore under the storage key, and
 * every onPause writes it back. The add and edit dialog shares numbersLabel and currentNumbers
 * with onActivityResult, which fills them from the contact picker's result. The dialog's save
 * listener receives the old signature and the text field. At launch, the clipboard monitor service
 * is started when the clipboard setting is on.
 */
package ixbefen.smssignature;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ButtonBackgroundIds;
import unnamed.ClipboardCopier;
import unnamed.ClipboardNotifier;
import unnamed.DefaultSignatures;
import unnamed.ItemClickOpenContextMenuListener;
import unnamed.ItemLongClickCloseMenuListener;
import unnamed.MenuResourceIds;
import unnamed.ObjectFileStore;
import unnamed.OpenPreferencesListener;
import unnamed.ReceiversContactPickerListener;
import unnamed.RowLayoutIds;
import unnamed.RowViewIds;
import unnamed.SaveSignatureDialogListener;
import unnamed.SignatureActivityResetListener;
import unnamed.SignatureDialogCloseListener;
import unnamed.SignatureDialogDismissListener;
import unnamed.SignatureDialogNoOpListener;
import unnamed.SignatureListAdapter;
import unnamed.SignatureSender;
import unnamed.SignatureShowDialogListener;
import unnamed.StringResourceIds;

public class SMSSignatureActivity extends ListActivity {
	
	ClipboardManager clipboard;
	boolean clipboardEnabled = true;
	private ListView signatureList = null;
	SignatureListAdapter signatureAdapter = null;
    /**
     * The list is static and replaced in each onCreate. The context actions, saveSignature and
     * onPause all work on this one list, and each change is followed by notifyDataSetChanged so
     * the list view redraws.
     */
    private static ArrayList signatures = null;
	public TextView numbersLabel = null;
	/**
	 * These hold the receivers of the dialog that is open. showSignatureDialog sets both from the
	 * edited signature, or to the placeholder and null. onActivityResult then overwrites them with
	 * the picker's choice. Null means no receivers.
	 */
	public String currentNumbers = null;
    /**
     * Option item ids that must stay distinct, because onOptionsItemSelected switches on them. The
     * menu order comes from the add calls in onCreateOptionsMenu, not from these values.
     */
    final int INFO_ID = Menu.FIRST;
    final int ABOUT_ID = Menu.FIRST + 1;
    final int EMAIL_ID = Menu.FIRST + 3;
    final int WEBSITE_ID = Menu.FIRST + 2;
    final int HELP_ID = Menu.FIRST + 5;
    final int MORE_APPS_ID = Menu.FIRST + 4;
    final int SHARE_ID = Menu.FIRST + 7;
    /**
     * Ids passed to showDialog and matched in onCreateDialog.
     */
    protected final int ABOUT_DIALOG = 1;
    protected final int INFO_DIALOG = 2;
    /**
     * Request code that onActivityResult expects from the contact picker; a result arriving under
     * any other code is ignored.
     */
    final int SELECT_PICKER_ID = 11;
    
	
	@Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        System.out.println("Started the schedule activity");
        setContentView(RowLayoutIds.signatureListLayout);
        signatureList = getListView();
        
        //Load the saved signatures, falling back to the defaults.
        signatures = (ArrayList)ObjectFileStore.loadObject(getText(StringResourceIds.storageKey).toString(), this);
		// When loading gives null, the defaults are built with the no-recipients text passed in.
		if (signatures == null) {
			if (signatures == null) {
				signatures = DefaultSignatures.populateDefaultSignatures(getText(StringResourceIds.noRecipientsText).toString());
			}
		}
		
		signatureAdapter = new SignatureListAdapter(this, signatures);
        setListAdapter(signatureAdapter);
        
        //UI element callback assignments
        ((Button)findViewById(RowViewIds.resetButton)).setOnClickListener(new SignatureActivityResetListener(this));
        ((Button)findViewById(RowViewIds.preferencesButton)).setOnClickListener(new OpenPreferencesListener(this));
        ((Button)findViewById(RowViewIds.addButton)).setOnClickListener(new SignatureShowDialogListener(this));
        signatureList.setOnItemClickListener(new ItemClickOpenContextMenuListener(this));
        signatureList.setOnItemLongClickListener(new ItemLongClickCloseMenuListener(this));
        // Registers the list so that a row's context menu is built by onCreateContextMenu and its
        // choice is handled by onContextItemSelected.
        registerForContextMenu(signatureList);
        clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // With the default of true, monitoring stays on until the user clears the checkbox in
        // PreferencesScreen, which uses the same key.
        if (preferences.getBoolean("useClipboardSetting", true)) {
        	ClipboardNotifier.showClipboardNotification(this, false);
        	Intent intent = new Intent(this, ClipboardMonitor.class);
        	// startService on a service that is already running creates no second instance; it
        	// only delivers another start. So opening this screen again does not start a second
        	// watcher.
        	startService(intent);
        }
    }

//Context Menu
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo info) {
			System.out.println("Starting context menu");
			menu.setHeaderTitle(StringResourceIds.contextMenuTitle);
			getMenuInflater().inflate(MenuResourceIds.signatureContextMenu, menu);
		super.onCreateContextMenu(menu, v, info);
	}

	//Context actions
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean status = false;
		long id = 0;
		// Each signature is a list of text, receivers' label, numbers, and recency index, in that order.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		if (item.getItemId() == RowViewIds.deleteMenuItem) {
			// info.id is used as the index into signatures, so this relies on each row id
			// equalling its position.
			id = info.id;
			// The int cast selects List.remove(int index). remove(Object) would instead look for a
			// Long and remove nothing.
			signatures.remove((int)id);
			signatureAdapter.notifyDataSetChanged();
			status = true;
		}
		else if (item.getItemId() == RowViewIds.editMenuItem) {
			id = info.id;
			System.out.println("Editing item: " + id);
			System.out.println(((ArrayList)signatures.get((int)id)).toString());
			showSignatureDialog((ArrayList)signatures.get((int)id));
			status = true;
		}		
		else if (item.getItemId() == RowViewIds.sendMenuItem) {
			id = info.id;
			SignatureSender.send(this, (ArrayList)signatures.get((int)id));
			status = true;
		}
		else if (item.getItemId() == RowViewIds.copyMenuItem) {
			id = info.id;
			// Element 0 is the signature text, so only the text is copied, not the receivers.
			ClipboardCopier.copyToClipboard((String)((ArrayList)signatures.get((int)id)).get(0), clipboard, this);
			status = true;
		}		
		else {
			status = super.onContextItemSelected(item);
		}
		return status;
	}
	
	//Save or add a signature to the list of current signatures.
    public final void saveSignature(String text, String receivers, String numbers, ArrayList oldSignature) {
	    ArrayList temp = new ArrayList();
	    temp.add(text);
	    temp.add(receivers);
	    temp.add(numbers);
	    System.out.println("Adding: " + text + " : " + receivers + " : " + numbers);
	    
	    if (oldSignature != null) {
		    //Preserve the count.
	    	temp.add(oldSignature.get(3));
		    // indexOf compares lists by content, so with two identical signatures the first one is
		    // replaced. An oldSignature no longer in the list gives index -1, and set throws
		    // IndexOutOfBoundsException.
		    signatures.set(signatures.indexOf(oldSignature), temp);	
	    } else {
	    	temp.add("0");
		    signatures.add(temp);	    	
	    }
	    signatureAdapter.notifyDataSetChanged();
    }
    
    /**
     * Each call points numbersLabel and currentNumbers at this dialog's view and receivers, so a
     * picker result goes to the most recently opened dialog. A null existingSignature means a new
     * signature.
     */
    public final void showSignatureDialog(ArrayList existingSignature) {

    	if (existingSignature != null) System.out.println("Opening dialog for editing existing item: " + existingSignature.toString());
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	LayoutInflater factory = LayoutInflater.from(this);
    	final View textEntryView = factory.inflate(RowLayoutIds.signatureDialogLayout, null);
    	builder.setView(textEntryView);
    	builder.setIcon(ButtonBackgroundIds.highlightRes);

    	//Set the text of the edit view
        final EditText signatureEntryView = (EditText)textEntryView.findViewById(RowViewIds.textField);
        if (existingSignature == null) builder.setTitle(StringResourceIds.newSignatureTitle);
        else {
        	builder.setTitle(StringResourceIds.editSignatureTitle);
        	signatureEntryView.setText((String)existingSignature.get(0));
        }
        
        //When editing, show the existing recipients; otherwise show the placeholder
        numbersLabel = (TextView)textEntryView.findViewById(RowViewIds.numbersLabel);

        if (existingSignature != null) {
        	String names = (String)existingSignature.get(1);
        	numbersLabel.setText(names);
        	// Element 2 holds the numbers in the list text form the picker delivers, such as
        	// "[111, 222]".
        	currentNumbers = (String)existingSignature.get(2);
        } else {
        	numbersLabel.setText(StringResourceIds.noRecipientsText);
        	currentNumbers = null;
        }

        System.out.println("CurrentNumbers were set to:" + currentNumbers);
        
        //Contact picker
        Button contactPickerButton = (Button)textEntryView.findViewById(RowViewIds.pickContactButton);
        contactPickerButton.setOnClickListener(new ReceiversContactPickerListener(this));
        
        //Cancel/Save buttons
        int labelId = StringResourceIds.saveLabel;
        builder.setNegativeButton(StringResourceIds.cancelLabel, new SignatureDialogDismissListener(this));
        // An edit shows the update label instead of save. The listener gets the old signature
        // (null for a new one) and the text field.
        if (existingSignature!=null) labelId = StringResourceIds.updateLabel;
        builder.setPositiveButton(labelId, new SaveSignatureDialogListener(this, existingSignature, signatureEntryView));
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	System.out.println("Activity Returned: " + requestCode + " " + resultCode + " -1");
    	switch (requestCode) {
    	case SELECT_PICKER_ID:
    		// Results other than RESULT_OK, such as a cancel, leave the current numbers
    		// unchanged.
    		if (resultCode == RESULT_OK) {
    			// An empty names list prints as "[]", meaning the picker returned no receivers, so
    			// the placeholder is shown and currentNumbers is cleared.
    			if (data.getExtras().getStringArrayList("names").toString().equals("[]")) {
    				numbersLabel.setText(getText(StringResourceIds.noRecipientsText).toString());
    				currentNumbers = null;
    			}
    			else {
    	            // Names ["A", "B"] print as "[A, B]", and removing the brackets leaves the
    	            // label "A, B". Any bracket inside a name is removed too.
    	            numbersLabel.setText(data.getExtras().getStringArrayList("names").toString().replace("[", "").replace("]", ""));
    	            numbersLabel.refreshDrawableState();
    	            // Kept in the picker's list text form, such as "[111, 222]".
    	            // ReceiversContactPicker reads a "numbers" extra in this form by removing
    	            // brackets and spaces and splitting on commas.
    	            currentNumbers = data.getExtras().getString("numbers");
    			}
    				System.out.println("currentNumbers set to:" + currentNumbers);
    		}
    	}
    }

	//Save signatures
	@Override
	public void onPause() {
		// Saves before super.onPause on every pause, including when the contact picker comes to
		// the front.
		ObjectFileStore.saveObject(signatures, getText(StringResourceIds.storageKey).toString(), this);   
		super.onPause();
	}
	
    //Populate the options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
        menu.add(0, INFO_ID, 0, getText(StringResourceIds.infoItem));
        menu.add(0, SHARE_ID, 0, getText(StringResourceIds.shareItem));
        menu.add(0, ABOUT_ID, 0, getText(StringResourceIds.aboutItem));
        menu.add(0, WEBSITE_ID, 0, getText(StringResourceIds.websiteItem));
        menu.add(0, EMAIL_ID, 0, getText(StringResourceIds.emailItem));
        menu.add(0, MORE_APPS_ID, 0, getText(StringResourceIds.moreAppsItem));
        menu.add(0, HELP_ID, 0, getText(StringResourceIds.helpItem));
        return true;
    }

    //Launch actions for menu items
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        boolean status = true;
        
        switch (item.getItemId()) {
        case INFO_ID:
        	showDialog(INFO_DIALOG);
        	break;
        case ABOUT_ID:
        	this.showDialog(ABOUT_DIALOG);
            break;
        case WEBSITE_ID:
    		// The website, help and more-apps entries each open a URL read from string resources
    		// with ACTION_VIEW.
    		Intent intentWebsite = new Intent(Intent.ACTION_VIEW, Uri.parse(getText(StringResourceIds.websiteUrl).toString()));
    		startActivity(intentWebsite);
            break;
        case EMAIL_ID:
            	final Intent intentEmail = new Intent(Intent.ACTION_SEND);
            	intentEmail.setType("text/plain");
            	intentEmail.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { getText(StringResourceIds.emailAddress).toString() });
            	intentEmail.putExtra(android.content.Intent.EXTRA_TEXT, getText(StringResourceIds.emailText).toString());
            	startActivity(Intent.createChooser(intentEmail, "Send mail..."));
            break;
        case HELP_ID:
    		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getText(StringResourceIds.helpUrl).toString()));
    		startActivity(intent);
            break;
        case MORE_APPS_ID:
        	Intent googlePlayIntentAllMyApps = new Intent(Intent.ACTION_VIEW, Uri.parse(getText(StringResourceIds.moreAppsUrl).toString()));
    		startActivity(googlePlayIntentAllMyApps);
            break;
        case SHARE_ID:
        	// The share text ends with a store link built from this package name, so it follows
        	// the installed package.
        	String appName = getPackageName();
        	Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        	shareIntent.setType("text/plain");
        	shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Sharing is caring\n" + "https://play.google.com/store/apps/details?id=" + appName);
        	startActivity(Intent.createChooser(shareIntent, "Share via"));
            break;	
        default:
        	// Returning false for ids not handled here leaves the item unconsumed.
        	status = false;
        }
        return status;
    }
    
  //Dialog creation
	@Override
	public Dialog onCreateDialog(int id) {
        // The dialog is built once per id and kept for later showDialog calls; any id other than
        // the two constants returns null.
        Dialog dialog = null;
        AlertDialog.Builder builder;
        switch(id) {
        case ABOUT_DIALOG:
            builder = new AlertDialog.Builder(this);
        	builder.setTitle(getText(StringResourceIds.aboutTitle));
        	builder.setMessage(getText(StringResourceIds.aboutMessage));
        	builder.setIcon(ButtonBackgroundIds.highlightRes);
        	builder.setNeutralButton("OK", new SignatureDialogCloseListener(this));
            dialog = builder.create();
            break;
        case INFO_DIALOG:
            builder = new AlertDialog.Builder(this);
        	builder.setTitle(getText(StringResourceIds.infoTitle));
        	builder.setMessage(getText(StringResourceIds.infoMessage));
        	builder.setIcon(ButtonBackgroundIds.highlightRes);
        	builder.setNeutralButton("OK", new SignatureDialogNoOpListener(this));
            dialog = builder.create();
            break;
        }
        return dialog;
    }
}
