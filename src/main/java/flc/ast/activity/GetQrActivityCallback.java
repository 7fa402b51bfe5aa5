package flc.ast.activity;

import flc.ast.dialog.SendDialog;

/**
 * The send dialog's listener: gives the dialog the QR screen it closes when the last file is sent.
 */
public class GetQrActivityCallback implements SendDialog.SendDialogListener {

    public final GetQrActivity activity;

    public GetQrActivityCallback(GetQrActivity activity) {
        this.activity = activity;
    }
}
