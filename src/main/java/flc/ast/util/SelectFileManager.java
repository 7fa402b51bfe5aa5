package flc.ast.util;

import flc.ast.bean.ContactBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the one list of items picked on the send screen, shared by its three tabs.
 */
public class SelectFileManager {

    private static SelectFileManager sInstance;

    public List<ContactBean> selectFileBeans = new ArrayList<>();

    public static SelectFileManager getInstance() {
        if (sInstance == null) {
            sInstance = new SelectFileManager();
        }
        return sInstance;
    }
}
