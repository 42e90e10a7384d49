/*
 * Selector dialog that makes the tapped user the current user in AppStatic, without writing it to
 * the database.
 */
package com.dordatix.lead.user.ui;

import com.dordatix.lead.utils.models.AppStatic;
import com.dordatix.lead.utils.models.Users;

public class SwitchUser extends UserSelectror {
    @Override
    public void onUserSelect(Users usr) {
        AppStatic.setUsers(usr);
    }

    @Override
    public void initArgs() {

    }
}
