package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the phone's contacts provider (authority com.android.contacts), kept in an
 * in-memory SQLite database. It answers queries on phones (data/phones), e-mail addresses
 * (data/emails), data rows (data), groups (groups) and groups with their member counts
 * (groups_summary), with the projection, selection and sort order it is given, and takes inserts
 * of data rows and groups so that runs can seed it. Robolectric runs register it with
 * Robolectric.setupContentProvider; it is not in the manifest.
 */
public class ContactsProvider extends ContentProvider {

  private SQLiteDatabase db;

  @Override
  public boolean onCreate() {
    db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id TEXT, display_name TEXT,"
        + " mimetype TEXT, data1 TEXT)");
    db.execSQL("CREATE TABLE contact_groups (_id INTEGER PRIMARY KEY, title TEXT)");
    return true;
  }

  /** The data kind that a data/phones or data/emails URI stands for, else null. */
  private static String mimetype(Uri uri) {
    String kind = uri.getLastPathSegment();
    return kind.equals("phones") ? Phone.CONTENT_ITEM_TYPE : kind.equals("emails") ? Email.CONTENT_ITEM_TYPE : null;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
    ArrayList<String> args = new ArrayList<String>();
    String kind = uri.getLastPathSegment();
    if (kind.equals("groups_summary")) {
      builder.setTables("(SELECT _id, title, (SELECT COUNT(*) FROM data WHERE mimetype = ? AND data1 = g._id)"
          + " AS summ_count FROM contact_groups g)");
      args.add(GroupMembership.CONTENT_ITEM_TYPE);
    } else if (kind.equals("groups")) {
      builder.setTables("contact_groups");
    } else {
      builder.setTables("data");
      if (mimetype(uri) != null) {
        builder.appendWhere("mimetype = ?");
        args.add(mimetype(uri));
      }
    }
    if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
    return builder.query(db, projection, selection, args.toArray(new String[0]), null, null, sortOrder);
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    values = new ContentValues(values);
    if (mimetype(uri) != null) values.put("mimetype", mimetype(uri));
    String table = uri.getLastPathSegment().equals("groups") ? "contact_groups" : "data";
    return ContentUris.withAppendedId(uri, db.insert(table, null, values));
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    // Changes nothing and reports no rows, unlike the phone's contacts provider, which updates the
    // matching rows.
    return 0;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    // Removes nothing and reports no rows, unlike the phone's contacts provider, which deletes the
    // matching rows.
    return 0;
  }
}
