package ixbefen.helperclasses;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;
import android.telephony.PhoneNumberUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.ContactFetchTask;
import unnamed.ContactListAdapter;
import unnamed.ContactSource;
import unnamed.EmailContactSource;
import unnamed.GroupListAdapter;
import unnamed.GroupsItemClickListener;
import unnamed.MainContactsAdapter;
import unnamed.MainListItemClickListener;
import unnamed.PhoneContactSource;
import unnamed.PickerLayoutIds;
import unnamed.PickerStringIds;
import unnamed.PickerViewIds;
import unnamed.SaveChangesNoListener;
import unnamed.SaveChangesYesListener;
import unnamed.SearchTextWatcher;
import unnamed.SelectedItemClickListener;

public class ReceiversContactPicker extends ListActivity {

	//Stores the currently selected numbers
    private static ArrayList selectedNumbers = null;
    //Stores the names of the selected numbers when the result is delivered
    private static ArrayList selectedNames = null;
    //Stores all contact_ids
    public static ArrayList contactIds = null;
    //Stores all contact numbers
    private static ArrayList allNumbers = null;
    private static ArrayList matchingNumbers = null;
    private static ArrayList loadedNumbers = null;
    //Stores the original numbers for diff
    private static ArrayList originalNumbers = null;
    //Stores the contact_ids for a given group selected from the groups tab
    private static ArrayList groupMemberIds = new ArrayList();
    //Stores the group ids
    private static ArrayList groupIds = new ArrayList();
    //Stores the group titles
    private static ArrayList groupTitles = new ArrayList();

    //Store contact information
    public static ArrayList allNames = null;
    public static ArrayList contactNames = null;

    //Keys for the extras passed to this activity
    public static String emailsExtraKey = "emails";
    public static String phoneNumbersExtraKey = "phone_numbers";
    public static String contactTypeExtraKey = "contact_type";
    public static String titleExtraKey = "contact_picker_title";

    public ContactSource contactSource;

    final int mode = 1;

    private ListView mainList;
    private ListView groupsList;
    private ListView selectedList;
    private EditText searchField;

    private MainContactsAdapter contactsAdapter;
    private GroupListAdapter groupAdapter;
    private ContactListAdapter selectedAdapter;


    private TextWatcher searchWatcher = new SearchTextWatcher(this);

    public static ArrayList getSelectedNumbers() { return selectedNumbers; }

    public static ArrayList getAllNumbers() { return allNumbers; }

    public static void setAllNumbers(ArrayList numbers) { allNumbers = numbers; }

    public static ArrayList getMatchingNumbers() { return matchingNumbers; }

    public static void setMatchingNumbers(ArrayList numbers) { matchingNumbers = numbers; }

    public static void setLoadedNumbers(ArrayList numbers) { loadedNumbers = numbers; }

    public static ArrayList getLoadedNumbers() { return loadedNumbers; }

    public static MainContactsAdapter getContactsAdapter(ReceiversContactPicker parent) {
        return parent.contactsAdapter;
    }

    public static ArrayList getGroupMemberIds() { return groupMemberIds; }

    public static ArrayList getGroupIds() { return groupIds; }

    public static ArrayList getGroupTitles() { return groupTitles; }

    public static GroupListAdapter getGroupAdapter(ReceiversContactPicker parent) {
        return parent.groupAdapter;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

         //Set the layout for our UI.
        setContentView(PickerLayoutIds.contactPicker);

         //Initialize the tabs and apply them
        TabHost tabHost = (TabHost)findViewById(PickerViewIds.tabHost);
        tabHost.setup();
        // Groups is added first but tab 1, All Contacts, is made current below; tab indexes follow
        // the order of addTab.
        TabHost.TabSpec spec = tabHost.newTabSpec("tag3");
        spec.setContent(PickerViewIds.groupsTab);
        spec.setIndicator("Groups");
        tabHost.addTab(spec);
        spec = tabHost.newTabSpec("tag1");
        spec.setContent(PickerViewIds.allContactsTab);
        spec.setIndicator("All Contacts");
        tabHost.addTab(spec);
        spec = tabHost.newTabSpec("tag2");
        spec.setContent(PickerViewIds.selectedTab);
        spec.setIndicator("Selected");
        tabHost.addTab(spec);
        tabHost.setCurrentTab(1);

         //Configure callbacks and initialize class-wide variables
        searchField = (EditText)findViewById(PickerViewIds.searchField);
        searchField.addTextChangedListener(this.searchWatcher);
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchField.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        mainList = getListView();
        // These static lists, the group lists among them, are recreated on every launch so data
        // from an earlier picker instance does not carry over.
        contactNames = new ArrayList();
        loadedNumbers = new ArrayList();
        allNames = new ArrayList();
        allNumbers = new ArrayList();
        contactIds = new ArrayList();
        groupMemberIds = new ArrayList();
        groupIds = new ArrayList();
        groupTitles = new ArrayList();

        //Get the contact source to retrieve numbers from
        if (getIntent().getExtras().getString(ReceiversContactPicker.contactTypeExtraKey).equals(emailsExtraKey))
            contactSource = new EmailContactSource();
        else contactSource = new PhoneContactSource();

        //Initialize class-wide variables for storing contact numbers and names.
        String phoneNumbers = null;
        // Reads the "numbers" extra, which is expected to look like ArrayList.toString(), for
        // example "[555, 777]". Stripping brackets and spaces gives "555,777". Spaces inside a
        // number are removed too.
        if (getIntent().getExtras().getString("numbers") != null)
            phoneNumbers =  getIntent().getExtras().getString("numbers").replace("[", "").replace("]", "").replace(" ", "");
        selectedNumbers = new ArrayList();
        selectedNames = new ArrayList();

        // An empty or missing extra leaves the selection empty; splitting "" would otherwise add
        // one empty entry.
        if (phoneNumbers != null && !phoneNumbers.equals(""))
	        for (String thisNumber : phoneNumbers.split(",")) {
	        	selectedNumbers.add(thisNumber);
	        }

        //populate original numbers to check for differences
        // Snapshot of the starting selection. Save and Back compare against it, and an unchanged
        // list finishes without delivering a result.
        originalNumbers = (ArrayList)selectedNumbers.clone();

        //Initialize adapters and list view callbacks (click listeners)
        contactsAdapter = new MainContactsAdapter(this);
        setListAdapter(contactsAdapter);
        mainList.setOnItemClickListener(new MainListItemClickListener(this));

        groupAdapter = new GroupListAdapter(this);
        groupsList = (ListView)findViewById(PickerViewIds.groupsList);
        groupsList.setAdapter(groupAdapter);
        groupsList.setOnItemClickListener(new GroupsItemClickListener(this));

        selectedAdapter = new ContactListAdapter(this);
        selectedList = (ListView)findViewById(PickerViewIds.selectedList);
        selectedList.setAdapter(selectedAdapter);
        selectedList.setOnItemClickListener(new SelectedItemClickListener(this));

        //Update the title with the current number of selected contacts
        updateTitle();

        //Start up the background contact fetch task.
        new ContactFetchTask(this, this).execute();
    }

    /**Utility method to prune out missing contacts.
     * For each selected number that isn't among all numbers,
     * try to get a match through PhoneNumberUtils.compare.
     * If a match is found, swap it. Otherwise, remove it and notify the user. **/
   public static void pruneSelection(ReceiversContactPicker parent) {
	   // Iterates over a snapshot because the loop body removes from and appends to
	   // selectedNumbers; iterating the live list would throw ConcurrentModificationException. A
	   // swapped-in number is appended, so it is not revisited in this pass.
	   for (Object thisObj : (ArrayList)selectedNumbers.clone()) {
		   String thisSavedNumber = (String)thisObj;
		   // Only numbers with no exact match are reworked; exact matches stay in place and keep
		   // their order.
		   if (!allNumbers.contains(thisSavedNumber)) {
			   boolean match = false;
			   String newNum = "";
			   for (Object thisNewNumObj : allNumbers) {
				   newNum = (String)thisNewNumObj;
				   // PhoneNumberUtils.compare treats differently formatted forms of one number as
				   // equal, so a saved number whose formatting differs from the loaded contacts
				   // can be kept rather than dropped.
				   match = PhoneNumberUtils.compare(thisSavedNumber, newNum);
				   if (match) break;
			   }
			   if (!match) {
				   // No loose match either: the number is dropped and one toast is shown per
				   // dropped number.
				   selectedNumbers.remove(thisSavedNumber);
				   Toast.makeText(parent, PickerStringIds.removedNotice, Toast.LENGTH_LONG).show();
			   }
			   else {
				   // Replaces the saved form with the form found in allNumbers, so later indexOf
				   // lookups against allNumbers, such as the name lookup in deliverResult, find
				   // it. The replacement moves to the end of the list.
				   selectedNumbers.remove(thisSavedNumber);
				   selectedNumbers.add(newNum);
			   }
		   }
	   }
   }

   //Load all groups and populate class-wide data required to retrieve their numbers
   public static void loadGroups(ReceiversContactPicker parent) {

	   //retrieve all groups, and for each of them, retrieve their name/count and cross ref with groupMemberIds
       ContentResolver cr = parent.getContentResolver();
       final String[] PROJECTION = new String[] {Groups._ID, Groups.TITLE, Groups.SUMMARY_COUNT};
       Uri groupsUri = Groups.CONTENT_SUMMARY_URI;
       // Groups come in title order, so merged groups take the position of the first title seen.
       Cursor groups = cr.query(groupsUri, PROJECTION, null, null, Groups.TITLE + " ASC");
       if (groups.getCount() > 0) {
	           while (groups.moveToNext()) {
			       String groupId = groups.getString(groups.getColumnIndex(Groups._ID));
			       String groupTitle = groups.getString(groups.getColumnIndex(Groups.TITLE));
			       String groupMembersCount = groups.getString(groups.getColumnIndex(Groups.SUMMARY_COUNT));
			       // A null count throws NumberFormatException here. Groups with no members are
			       // skipped entirely.
			       int groupSize = new Integer(groupMembersCount).intValue();
			       if (groupSize > 0) {

			    	   // Keeps only the text after the "Group:" marker; the 6 is the marker's
			    	   // length. For example "System Group: Family" becomes "Family".
			    	   if(groupTitle != null && groupTitle.contains("Group:")) {
					         groupTitle = groupTitle.substring(groupTitle.indexOf("Group:") + 6).trim();
					   }
			    	   if(groupTitle != null && groupTitle.contains("Favorite_")) {
					         groupTitle = "Favorites";
					   }
					   // Null titles and these built-in groups are not listed.
					   if (groupTitle == null || groupTitle.contains("Starred in Android") || groupTitle.contains("My Contacts")) {
						   continue;
					   }
					   	   //Now retrieve the contacts for this group.
						   String[] MULTI_PROJECTION = new String[] {Data.DATA1, Data.CONTACT_ID};
						   // Matches group membership rows whose DATA1 equals the group id. Only
						   // contacts already present in contactIds are kept, so loadGroups must
						   // run after contactIds is filled.
						   Cursor membersCursor = parent.managedQuery(Data.CONTENT_URI, MULTI_PROJECTION, Data.DATA1 + "=" +  groupId + " AND " + Data.MIMETYPE + "=?", new String[] {GroupMembership.CONTENT_ITEM_TYPE}, null);
			    	   ArrayList memberIds = new ArrayList();
			    		if (membersCursor.getCount() > 0) {
			    		    while (membersCursor.moveToNext()) {
			    		    	String contactId = membersCursor.getString(membersCursor.getColumnIndex(Data.CONTACT_ID));
			    		    	if (contactIds.contains(contactId))
			    		    		memberIds.add(contactId);
			    		    }
			    		}

			    		// Groups with the same cleaned title are merged into one entry. Their ids
			    		// are joined with commas and their member ids are unioned without
			    		// duplicates.
			    		int index = groupTitles.indexOf(groupTitle);
			    		if (index != -1) {
			    			groupIds.set(index, (String)groupIds.get(index) + "," + groupId);
			    			ArrayList tempIds = (ArrayList)groupMemberIds.get(index);
			    			for (Object o : tempIds) {
			    				if (!memberIds.contains(o)) {
			    					memberIds.add(o);
			    				}
			    			}
			    			groupMemberIds.set(index, memberIds);

			    		}
			    		else {
			    			groupIds.add(groupId);
			    			groupTitles.add(groupTitle);
			    			groupMemberIds.add(memberIds);
			    		}
			       }
	           }

       }
       groups.close();
   }

   //Used to refresh the title from an external source
    public static void refreshTitle(ReceiversContactPicker parent) {
		parent.updateTitle();
	}

    //Update title with the number of selected contacts
    private void updateTitle() {
        // The title is the caller's title extra followed by the selection count, for example
        // "Receivers (3)".
        setTitle(getIntent().getExtras().getString(ReceiversContactPicker.titleExtraKey) + " (" + selectedNumbers.size() + ")");
    }

    /**Utility method for returning the number shown in a list row.
     * Retrieve the text content of the row's first child, then return the
     * substring after the first \n in it.
     * This depends on the row layout staying as it is. **/
    public static String extractNumber(View v) {
    	RelativeLayout layout = (RelativeLayout)v;
        String content = ((TextView)layout.getChildAt(0)).getText().toString();
        // The row text is expected as "name\nnumber". If there is no newline, indexOf returns -1
        // and the whole text is returned.
        String number = content.substring(content.indexOf("\n") + 1);
        return number;
    }

    /**Populate Menu options **/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.add(0, Menu.FIRST, 0, "Save and Exit");
        menu.add(0, Menu.FIRST + 1, 0, "Deselect all");
        menu.add(0, Menu.FIRST + 2, 0, "Select all");
        return true;
    }

    /**Handle menu selections **/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
        case Menu.FIRST:
        		// Only a changed selection is delivered; an unchanged one just closes, so the
        		// caller gets no result data.
        		if (!originalNumbers.equals(selectedNumbers)) deliverResult();
        		else finish();
        		return true;

        case Menu.FIRST + 1:
                selectedNumbers.clear();
                ((BaseAdapter)getListAdapter()).notifyDataSetChanged();
                groupAdapter.notifyDataSetChanged();
                updateTitle();
               return true;

        case Menu.FIRST + 2:
            selectedNumbers.clear();
            // Select all copies every loaded number, so the selection holds only numbers that are
            // in allNumbers.
            selectedNumbers.addAll(allNumbers);
            ((BaseAdapter)getListAdapter()).notifyDataSetChanged();
            groupAdapter.notifyDataSetChanged();
            updateTitle();
           return true;
        }
        return false;
    }

    public static void deliverResultFor(ReceiversContactPicker parent) {
   	 	parent.deliverResult();
   }

    /**Prepare results to be delivered back to calling activity and finish.
     * The names are looked up through the position of each number in the all numbers list. **/
    private void deliverResult() {
         Intent result = new Intent();
         // The numbers go out as ArrayList.toString(), which is the same bracketed format onCreate
         // parses back in.
         result.putExtra("numbers", selectedNumbers.toString());
         for (Object thisNumber : selectedNumbers) {
        	 // Each name is looked up by the number's position in allNumbers. This assumes
        	 // allNames lines up index for index with allNumbers; a number not in
        	 // allNumbers, such as one saved before the contacts are loaded, stands as its own name.
        	 int index = allNumbers.indexOf(thisNumber);
        	 selectedNames.add(index == -1 ? thisNumber : allNames.get(index));
         }
         result.putStringArrayListExtra("names",selectedNames);
         // When hosted inside a parent activity, the result has to be set on the parent for the
         // caller to receive it.
         if (getParent() == null) setResult(RESULT_OK, result);
         else getParent().setResult(RESULT_OK, result);
         finish();
    }

  //Detach the search text watcher
    @Override
   protected void onDestroy() {
   	super.onDestroy();
   	searchField.removeTextChangedListener(this.searchWatcher);
   }

    //Close the picker whenever it leaves the foreground.
   @Override
   public void onPause() {
   super.onPause();
   // Leaving the foreground always closes the picker, and unsaved changes are lost without a
   // prompt.
   finish();
 }

   //Listen for the back key, and prompt the user if they wish to save their action.
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
     // Only the first back press is handled, so key repeat does not stack dialogs. Other keys
     // return false and are left to the default handling.
     if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
    	 if (!originalNumbers.equals(selectedNumbers)) {
    	      AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	      builder.setMessage("Save changes to receivers?")
    	             .setCancelable(false)
    	             .setPositiveButton("Yes", new SaveChangesYesListener(this))
    	             .setNegativeButton("No", new SaveChangesNoListener(this));
    	      builder.create().show();
    	 }
    	 else finish();
    	 return true;
     }
     return false;
   }

}
