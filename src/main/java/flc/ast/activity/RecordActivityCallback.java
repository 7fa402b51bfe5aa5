package flc.ast.activity;

import flc.ast.dialog.ClearReceiveDialog;

/**
 * The clear dialog's listener: gives the dialog the record screen whose received data it clears.
 */
public class RecordActivityCallback implements ClearReceiveDialog.ClearReceiveDialogListener {

    public final RecordActivity activity;

    public RecordActivityCallback(RecordActivity activity) {
        this.activity = activity;
    }
}
