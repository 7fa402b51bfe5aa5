package flc.ast.fragment;

import flc.ast.dialog.PermissionDialog;

/**
 * The permission dialog's listener: gives the dialog the home page whose permission label it sets.
 */
public class HomeFragmentCallback implements PermissionDialog.PermissionDialogListener {

    public final HomeFragment fragment;

    public HomeFragmentCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
