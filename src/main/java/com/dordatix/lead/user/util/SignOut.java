/*
 * Clears the local database and resets the shared user, then either finishes the current activity
 * or opens AppStart. The public out() asks for confirmation first, and removeData runs only when
 * the user presses the dialog's button.
 */
package com.dordatix.lead.user.util;

import android.app.Activity;
import android.content.Intent;

import com.dordatix.app.droidglobal.ui.dialogs.ConfirmDialog;
import com.dordatix.app.droidglobal.ui.dialogs.OnPressOK;
import com.dordatix.lead.data.db.sqlite.AppDatabase;
import com.dordatix.lead.home.ui.AppStart;
import com.dordatix.lead.utils.models.AppStatic;
import com.dordatix.lead.utils.models.Users;

public class SignOut {
    Activity context;
    public SignOut(Activity context) {
        this.context=context;
    }

    /**
     * Clears every table, replaces AppStatic's user with an empty Users, then finishes the
     * activity, so the app leaves the current screen with no stored session.
     */
    public void removeAndExit(){
        AppDatabase.getAppDatabase(context).clearAllTables();
        AppStatic.setUsers(new Users());
        context.finish();
    }
    /**
     * Does the same clearing as removeAndExit, but starts AppStart instead of finishing the
     * activity.
     */
    private void removeData() {
        AppDatabase.getAppDatabase(context).clearAllTables();
        AppStatic.setUsers(new Users());
        Intent intent=new Intent(context, AppStart.class);
        context.startActivity(intent);
    }

    public void out(){
        // Nothing is cleared unless the user presses "SIGN OUT" in the dialog.
        new ConfirmDialog(context).setTitle("Sign out").setBody("Do you really want to sign out.").build("SIGN OUT", new OnPressOK() {
            @Override
            public void run() {
                removeData();
            }
        }).show();
    }

}
