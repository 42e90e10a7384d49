/*
 * Builds MySQLQuery requests on the USERS table, limited to rows whose ACTIVE column is 1, and
 * posts each query's parameter map to a remote endpoint. all returns one raw page to a
 * PostCallback, while loadAll parses every active user into a list for a ListLoader.
 */
package com.dordatix.lead.user.db;

import android.content.Context;

import com.dordatix.app.droidglobal.http.connect.HttpPost;
import com.dordatix.app.droidglobal.http.connect.PostCallback;
import com.dordatix.app.droidglobal.http.query.JParser;
import com.dordatix.app.droidglobal.http.query.ListLoader;
import com.dordatix.app.droidglobal.http.query.MySQLQuery;
import com.dordatix.lead.utils.models.Users;

public class UserListLoader implements K_User {
    Context context;

    public UserListLoader(Context context) {
        this.context = context;
    }

    /**
     * Pages count from 1 with 20 rows each, so page 1 gives offset 0 and page 3 gives offset 40.
     * Page 0 would give offset -20.
     */
    public void all(int page, PostCallback callback) {
        MySQLQuery query = new MySQLQuery(TBL_USERS)
                .selectAll()
                .where(ACTIVE, String.valueOf(1))
                .limit(20)
                .offset((page - 1) * 20);

        new HttpPost(context)
                .setUrl("http://lead-server.example:8080/crm/db/get_all")
                .setParams(query.getMap())
                .getResponse(callback);

    }

    public void loadAll(ListLoader<Users> onLoad)
    {
        // Has no limit, so every active user comes back in one response.
        MySQLQuery query = new MySQLQuery(TBL_USERS)
                .selectAll()
                .where(ACTIVE, String.valueOf(1));
        new HttpPost(context)
                .setUrl("http://lead-server.example:8080/crm/db/get_all")
                .setParams(query.getMap())
                .getResponse(new PostCallback() {
                    @Override
                    public void onSuccess(String string) {
                        JParser<Users> parser = new JParser<>(Users.class);
                        parser.setString(string);
                        // onLoad runs only when the parsed success flag is above zero. Otherwise
                        // this callback returns without calling onLoad.
                        if(parser.getIntSuccess()>0)
                        {
                            onLoad.run(parser.getList());
                        }
                    }
                });
    }


}
