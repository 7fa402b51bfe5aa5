// Stand-in for Android's contacts provider (authority "com.android.contacts"), which Robolectric lacks:
// the phone rows of ContactsContract.CommonDataKinds.Phone.CONTENT_URI (Phone.DISPLAY_NAME and
// Phone.NUMBER), kept in an in-memory table; insert adds a row, query runs the caller's SQL on it.
package stark.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

public class ContactsStandIn extends ContentProvider {
    private SQLiteDatabase mDb;

    @Override
    public boolean onCreate() {
        mDb = SQLiteDatabase.create(null);
        mDb.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Phone.DISPLAY_NAME + " TEXT, " + Phone.NUMBER + " TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        check(uri);
        return mDb.query("phones", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        check(uri);
        return ContentUris.withAppendedId(uri, mDb.insert("phones", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        check(uri);
        return mDb.delete("phones", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        check(uri);
        return mDb.update("phones", values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        check(uri);
        return Phone.CONTENT_TYPE;
    }

    /**
     * Only the exact path of Phone.CONTENT_URI passes, so a single-row URI such as that path plus
     * /<id>, which Android's contacts provider serves, throws IllegalArgumentException here. The
     * table also holds only DISPLAY_NAME and NUMBER, so naming any other Phone column makes the
     * SQLite query throw.
     */
    private static void check(Uri uri) {
        if (!Phone.CONTENT_URI.getPath().equals(uri.getPath())) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }
}
