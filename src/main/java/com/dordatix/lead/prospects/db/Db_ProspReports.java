/*
 * Builds count and ordering queries on the PROSPECTS table and sends them to the server's get_row
 * endpoint. get4Campaign passes the raw response to the caller's callback.
 * saveProspectCountToLocal parses the response itself and stores the count in private shared
 * preferences named PREF_COUNT. Each call replaces the query and post fields, so they hold only
 * the latest request.
 */
package com.dordatix.lead.prospects.db;

import android.content.Context;

import com.dordatix.app.droidglobal.http.connect.HttpPost;
import com.dordatix.app.droidglobal.http.connect.JSONParser;
import com.dordatix.app.droidglobal.http.connect.PostCallback;
import com.dordatix.app.droidglobal.http.query.MySQLQuery;

import org.json.JSONException;

public class Db_ProspReports {
    public static final String PREF_COUNT = "PROSPECT_COUNT";
    Context context;
    HttpPost post;
    MySQLQuery query;

    public Db_ProspReports(Context context) {
        this.context = context;
    }


    /**
     * Requests one prospect ordered by LAST_MSG; the true flag is passed to orderBy as given.
     */
    public void get4Campaign(PostCallback postCallback) {
        String onfield = "LAST_MSG";
        query = new MySQLQuery("PROSPECTS")
                .selectAll()
                .orderBy(onfield, true)
                .limit(1);

        post = new HttpPost(context)
                .setUrl("http://leads.example:8080/crm/db/get_row")
                .setParams(query.getMap());
        post.getResponse(postCallback);
    }


    /**
     * Counts ID values as TOTAL. The count is stored as a string only when the response reports
     * success; a parse error leaves any earlier stored value in place.
     */
    public void saveProspectCountToLocal() {
        query = new MySQLQuery("PROSPECTS")
                .count("ID", "TOTAL");

        post = new HttpPost(context)
                .setUrl("http://leads.example:8080/crm/db/get_row")
                .setParams(query.getMap());
        post.getResponse(new PostCallback() {
                    @Override
                    public void onSuccess(String string) {
                        try {
                            JSONParser parser = new JSONParser(string);
                            parser.parse();
                            if (parser.getIntSuccess() > 0) {
                                context.getSharedPreferences(PREF_COUNT, Context.MODE_PRIVATE).edit()
                                        .putString("TOTAL", parser.getContent().getString("TOTAL")).apply();
                            }
                        } catch (JSONException e) {

                        }


                    }
                });
    }




}
