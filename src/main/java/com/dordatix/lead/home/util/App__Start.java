/*
 * Chooses the first screen from the user stored locally. With no saved id it shows the sign-in
 * fragment; otherwise it publishes that user through AppStatic, starts Main and closes the current
 * activity.
 */
package com.dordatix.lead.home.util;

import android.app.Activity;
import android.content.Intent;

import com.dordatix.app.droidglobal.ui.util.FragmentOpener;
import com.dordatix.lead.home.ui.Main;
import com.dordatix.lead.user.db.Db_Users;
import com.dordatix.lead.user.ui.SignIN;
import com.dordatix.lead.utils.models.AppStatic;
import com.dordatix.lead.utils.models.Users;

public class App__Start {
    Activity context;
    Users pref;

    String userid = "";
    String userName = "";
    String userAccess = "";

    public App__Start(Activity base) {
        this.context = base;
    }


    public void checkDefault() {
        Db_Users db_users = new Db_Users(context);
        pref = db_users.getUser();
        userid = pref.getId();
        userName = pref.getUserName();
        userAccess = pref.getAccess();
        // An empty id means no one is signed in; a null id would throw here.
        if (userid.isEmpty()) {
            // Sign In
            new FragmentOpener(context).Replace(new SignIN());

        } else {
            // Home
            AppStatic.setUsers(pref);
            context.startActivity(new Intent(context, Main.class));
            context.finish();


        }
    }

}
