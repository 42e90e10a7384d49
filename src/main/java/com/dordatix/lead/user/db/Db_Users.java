/*
 * Stores a signed-in user in the local app database and copies it into the shared AppStatic
 * holder, so other screens read the same user. Reading the stored user also refreshes AppStatic.
 */
package com.dordatix.lead.user.db;

import android.app.Activity;

import com.dordatix.lead.data.db.sqlite.AppDatabase;
import com.dordatix.lead.utils.models.AppStatic;
import com.dordatix.lead.utils.models.Users;

public class Db_Users {
    Activity activity;

    public Db_Users(Activity activity) {
        this.activity = activity;
    }


    /**
     * Sets AppStatic even when the save fails, and returns true only when save reports a row id
     * above zero.
     */
    public boolean saveUsr(Users usr) {
        AppDatabase db = AppDatabase.getAppDatabase(activity);
        long id = db.getUserService().save(usr);
        AppStatic.setUsers(usr);
        return id > 0;
    }

    public Users getUser() {
        AppDatabase db = AppDatabase.getAppDatabase(activity);
        Users usr = db.getUserService().getUser();
        if (usr != null) {
            AppStatic.setUsers(usr);
            return usr;
        }
        // Returns an empty Users instead of null when no row is stored, and leaves AppStatic
        // unchanged.
        return new Users();
    }


}
