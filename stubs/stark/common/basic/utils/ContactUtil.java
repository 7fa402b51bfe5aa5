// Stand-in for the maker's common library (not served): reads the phone's contacts.
package stark.common.basic.utils;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;

public class ContactUtil {

    /** One entry per phone number, sorted by name. Needs READ_CONTACTS. */
    public static List<ContactInfo> getAllContact() {
        List<ContactInfo> list = new ArrayList<>();
        Cursor cursor = Utils.getApp().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                ContactInfo info = new ContactInfo();
                info.setName(cursor.getString(0));
                info.setPhone(cursor.getString(1));
                list.add(info);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
