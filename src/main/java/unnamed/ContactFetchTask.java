package unnamed;

import ixbefen.helperclasses.ReceiversContactPicker;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * AsyncTask: Reads phonebook contacts on a different thread than the UI one,
 * showing a progress dialog while it runs.
 */
public final class ContactFetchTask extends AsyncTask {
  final ReceiversContactPicker picker;
  ProgressDialog progressDialog = null;
  Context context;

  @Override
  protected final Object doInBackground(Object... parameters) {
    // Runs off the UI thread, so it only fills the shared static lists and must not touch views;
    // the adapter is refreshed in onPostExecute.
    picker.contactSource.readContacts(ReceiversContactPicker.contactNames, ReceiversContactPicker.getLoadedNumbers(),
        ReceiversContactPicker.contactIds, context);
    // Both fields then refer to the same list object, so later changes to one show in the other.
    ReceiversContactPicker.allNames = ReceiversContactPicker.contactNames;
    ReceiversContactPicker.setAllNumbers(ReceiversContactPicker.getLoadedNumbers());

    ReceiversContactPicker.loadGroups(picker);

    return "";
  }

  @Override
  protected final void onPostExecute(Object result) {
    super.onPostExecute(result);
    // Pruned here on the UI thread, since it shows a toast for each dropped number.
    ReceiversContactPicker.pruneSelection(picker);
    ReceiversContactPicker.refreshTitle(picker);
    ReceiversContactPicker.getContactsAdapter(picker).notifyDataSetChanged();
    // Dismisses the dialog created in onPreExecute, so this task must be started through execute()
    // for that dialog to exist.
    progressDialog.dismiss();
  }

  public ContactFetchTask(ReceiversContactPicker picker, Context context) {
    super();
    this.picker = picker;
    this.context = context;
  }

  @Override
  protected final void onPreExecute() {
    super.onPreExecute();
    progressDialog = new ProgressDialog(context);
    progressDialog.setTitle("Fetching Contacts!");
    progressDialog.setMessage("Please wait...");
    // Not cancelable, so the dialog stays until onPostExecute dismisses it.
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

}
