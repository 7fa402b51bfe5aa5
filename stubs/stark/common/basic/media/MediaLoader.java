// Stand-in for the maker's common library (not served): loads the received pictures and videos,
// i.e. the MediaStore rows whose file lies in the received-files folder.
package stark.common.basic.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.bean.ImgBean;
import stark.common.basic.media.bean.VideoBean;

public class MediaLoader {

    /** The folder the receiving side saves files in. */
    public static File getLimitDir() {
        return new File(Environment.getExternalStorageDirectory(), "FileTransfer");
    }

    public static List<ImgBean> loadImageLimitByPath(boolean newestFirst) {
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        List<ImgBean> list = new ArrayList<>();
        Cursor cursor = queryLimitDir(base, new String[]{MediaStore.MediaColumns._ID}, newestFirst);
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                list.add(new ImgBean(ContentUris.withAppendedId(base, cursor.getLong(0)).toString()));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public static List<VideoBean> loadVideoLimitByPath(boolean newestFirst) {
        Uri base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        List<VideoBean> list = new ArrayList<>();
        Cursor cursor = queryLimitDir(base, new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.Video.VideoColumns.DURATION}, newestFirst);
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                list.add(new VideoBean(ContentUris.withAppendedId(base, cursor.getLong(0)).toString(),
                        cursor.getString(1), cursor.getLong(2)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Rows whose file is inside getLimitDir() (subfolders included), newest or oldest first. */
    private static Cursor queryLimitDir(Uri base, String[] projection, boolean newestFirst) {
        return Utils.getApp().getContentResolver().query(base, projection,
                MediaStore.MediaColumns.DATA + " LIKE ?",
                new String[]{getLimitDir().getPath() + File.separator + "%"},
                MediaStore.MediaColumns.DATE_MODIFIED + (newestFirst ? " DESC" : " ASC"));
    }
}
