package flc.ast.activity;

import flc.ast.dialog.ReceiveDialog;

/**
 * The receive dialog's listener: gives the dialog the receive screen it leaves on cancel.
 */
public class ReceiveActivityCallback implements ReceiveDialog.ReceiveDialogListener {

    public final ReceiveActivity activity;

    public ReceiveActivityCallback(ReceiveActivity activity) {
        this.activity = activity;
    }
}
