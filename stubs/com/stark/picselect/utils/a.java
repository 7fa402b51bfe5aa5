// Stand-in for the maker's media picker library (not served): lists all of the device's pictures
// or videos from MediaStore, newest first.
package com.stark.picselect.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

public class a {

    /** type 1: pictures, 2: videos. */
    public static List<SelectMediaEntity> a(Context context, int type) {
        boolean video = type == 2;
        Uri base = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE};
        List<SelectMediaEntity> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(base, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                list.add(new SelectMediaEntity(ContentUris.withAppendedId(base, cursor.getLong(0)).toString(),
                        cursor.getString(1), cursor.getString(2), cursor.getLong(3), video ? cursor.getLong(4) : 0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
