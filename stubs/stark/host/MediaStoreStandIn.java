// Stand-in for Android's media provider (authority "media"), which Robolectric lacks. Rows mirror the
// picture and video files on external storage: each query rescans the files into an in-memory table
// per kind (a row keeps its _id while its file stays) and runs the caller's SQL on it. Serves
// .../images/media and .../video/media (and .../<id>): query, delete (file and row), openFile,
// insert (rescan, then the URI of the given _data). It holds no thumbnails: their queries get no rows.
package stark.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stark.common.basic.utils.MediaUtil;

public class MediaStoreStandIn extends ContentProvider {
    private static final int IMAGES = 1;
    private static final int IMAGE_ID = 2;
    private static final int VIDEOS = 3;
    private static final int VIDEO_ID = 4;
    private static final int THUMBNAILS = 5;
    /** Extension and mime type of each kind. */
    private static final String[][] IMAGE_TYPES = {{"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"},
            {"gif", "image/gif"}, {"webp", "image/webp"}, {"bmp", "image/bmp"}};
    private static final String[][] VIDEO_TYPES = {{"mp4", "video/mp4"}, {"3gp", "video/3gpp"}, {"mkv", "video/x-matroska"},
            {"webm", "video/webm"}, {"mov", "video/quicktime"}};

    private final UriMatcher mMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteDatabase mDb;

    @Override
    public boolean onCreate() {
        // The * segment accepts any volume name, so internal and external URIs reach the same two
        // tables, which Android's media provider keeps apart.
        mMatcher.addURI("media", "*/images/media", IMAGES);
        mMatcher.addURI("media", "*/images/media/#", IMAGE_ID);
        mMatcher.addURI("media", "*/video/media", VIDEOS);
        mMatcher.addURI("media", "*/video/media/#", VIDEO_ID);
        mMatcher.addURI("media", "*/images/thumbnails", THUMBNAILS);
        mMatcher.addURI("media", "*/video/thumbnails", THUMBNAILS);
        mDb = SQLiteDatabase.create(null);
        // These few columns are all the tables have, far fewer than Android's media tables. A
        // projection, selection or sort order naming any other column, such as
        // bucket_display_name, makes SQLite throw.
        String columns = " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT, _size INTEGER,"
                + " mime_type TEXT, date_added INTEGER, date_modified INTEGER";
        mDb.execSQL("CREATE TABLE images" + columns + ")");
        mDb.execSQL("CREATE TABLE video" + columns + ", duration INTEGER)");
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = match(uri);
        if (code == THUMBNAILS) {
            return new MatrixCursor(projection);
        }
        sync(code);
        return mDb.query(table(code), projection, where(code, selection), whereArgs(uri, code, selectionArgs),
                null, null, sortOrder);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int code = match(uri);
        sync(code);
        Cursor cursor = mDb.query(table(code), new String[]{"_id", "_data"}, where(code, selection),
                whereArgs(uri, code, selectionArgs), null, null, null);
        int count = 0;
        try {
            while (cursor.moveToNext()) {
                new File(cursor.getString(1)).delete();
                count += mDb.delete(table(code), "_id=?", new String[]{cursor.getString(0)});
            }
        } finally {
            cursor.close();
        }
        return count;
    }

    /** The file is expected to be in place already; returns its row's URI, or null if it isn't media. */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        int code = match(uri);
        sync(code);
        // Android's provider creates the row from the given values, so a caller may insert first
        // and write the file afterwards. Here every value but _data is ignored, and a file not yet
        // on disk, or with an extension missing from the type table, gives null.
        String id = value(code, "_data=?", values.getAsString("_data"), "_id");
        return id == null ? null : ContentUris.withAppendedId(uri, Long.parseLong(id));
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int code = match(uri);
        String path = code == IMAGE_ID || code == VIDEO_ID ? value(code, "_id=?", uri.getLastPathSegment(), "_data") : null;
        if (path == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized String getType(Uri uri) {
        int code = match(uri);
        if (code == IMAGE_ID || code == VIDEO_ID) {
            return value(code, "_id=?", uri.getLastPathSegment(), "mime_type");
        }
        return code == IMAGES ? "vnd.android.cursor.dir/image" : "vnd.android.cursor.dir/video";
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates always throw here, while Android's media provider updates rows.
        throw new UnsupportedOperationException("update " + uri);
    }

    private int match(Uri uri) {
        int code = mMatcher.match(uri);
        if (code == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return code;
    }

    private static String table(int code) {
        return code == IMAGES || code == IMAGE_ID ? "images" : "video";
    }

    private static String where(int code, String selection) {
        if (code == IMAGES || code == VIDEOS) {
            return selection;
        }
        return selection == null ? "_id=?" : "_id=? AND (" + selection + ")";
    }

    private static String[] whereArgs(Uri uri, int code, String[] selectionArgs) {
        if (code == IMAGES || code == VIDEOS) {
            return selectionArgs;
        }
        List<String> args = new ArrayList<>();
        args.add(uri.getLastPathSegment());
        if (selectionArgs != null) {
            for (String arg : selectionArgs) {
                args.add(arg);
            }
        }
        return args.toArray(new String[0]);
    }

    /** One column of the row matching "column=?", or null. */
    private String value(int code, String where, String arg, String column) {
        Cursor cursor = mDb.query(table(code), new String[]{column}, where, new String[]{arg}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Brings the kind's table in line with the files: new files get rows, changed ones are updated, gone ones dropped. */
    private void sync(int code) {
        String table = table(code);
        boolean video = table.equals("video");
        Map<String, File> files = new TreeMap<>();
        scan(Environment.getExternalStorageDirectory(), video ? VIDEO_TYPES : IMAGE_TYPES, files);
        List<String> gone = new ArrayList<>();
        Map<String, File> changed = new TreeMap<>();
        Cursor cursor = mDb.query(table, new String[]{"_id", "_data", "_size", "date_modified"}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                File file = files.remove(cursor.getString(1));
                if (file == null) {
                    gone.add(cursor.getString(0));
                } else if (file.length() != cursor.getLong(2) || file.lastModified() / 1000 != cursor.getLong(3)) {
                    changed.put(cursor.getString(0), file);
                }
            }
        } finally {
            cursor.close();
        }
        for (String id : gone) {
            mDb.delete(table, "_id=?", new String[]{id});
        }
        for (Map.Entry<String, File> entry : changed.entrySet()) {
            mDb.update(table, rowValues(entry.getValue(), video), "_id=?", new String[]{entry.getKey()});
        }
        for (File file : files.values()) {
            ContentValues values = rowValues(file, video);
            values.put("date_added", System.currentTimeMillis() / 1000);
            mDb.insert(table, null, values);
        }
    }

    private static ContentValues rowValues(File file, boolean video) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_display_name", file.getName());
        values.put("_size", file.length());
        values.put("mime_type", mimeType(file.getName(), video ? VIDEO_TYPES : IMAGE_TYPES));
        values.put("date_modified", file.lastModified() / 1000);
        if (video) {
            values.put("duration", MediaUtil.getDuration(file.getPath()));
        }
        return values;
    }

    /**
     * Unlike Android's media scanner, this walk does not skip folders that hold a .nomedia file,
     * so their pictures and videos get rows too.
     */
    private static void scan(File dir, String[][] types, Map<String, File> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                scan(child, types, found);
            } else if (mimeType(child.getName(), types) != null) {
                found.put(child.getPath(), child);
            }
        }
    }

    private static String mimeType(String name, String[][] types) {
        String lower = name.toLowerCase();
        for (String[] type : types) {
            if (lower.endsWith("." + type[0])) {
                return type[1];
            }
        }
        return null;
    }
}
