// Stand-in for the maker's droidglobal library (not served): a platform AlertDialog with
// an OK button running an OnPressOK and a CANCEL button.
package com.dordatix.app.droidglobal.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;

public class ConfirmDialog {
    Context context;
    String title = "";
    String body = "";
    String okLabel = "OK";
    OnPressOK onPressOK;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setBody(String body) {
        this.body = body;
        return this;
    }

    public ConfirmDialog build(String okLabel, OnPressOK onPressOK) {
        this.okLabel = okLabel;
        this.onPressOK = onPressOK;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(body)
                .setPositiveButton(okLabel, (dialog, which) -> onPressOK.run())
                .setNegativeButton("CANCEL", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
