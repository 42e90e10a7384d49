/*
 * Loads prospect pages in two ways. The listener methods query the Firestore CRM_PROSPECTS
 * collection directly, thirty documents at a time. The pageNo methods build a PROSPECTS query for
 * the get_all endpoint and return this so that load can send it. load must follow latest(int) or
 * toContact(int), because only those set post.
 */
package com.dordatix.lead.prospects.db;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.dordatix.app.droidglobal.http.connect.HttpPost;
import com.dordatix.app.droidglobal.http.connect.PostCallback;
import com.dordatix.app.droidglobal.http.query.MySQLQuery;
import com.dordatix.lead.utils.fire.FSConnect;

public class FS_ProspectList {
    Context context;
    HttpPost post;
    MySQLQuery query;


    public FS_ProspectList() {

    }
    /**
     * Pages backwards by creation time. Pass the createOn of the last item already shown, or for
     * example the current time for the first page, and older documents arrive newest first.
     */
    public void latest(long latest, OnSuccessListener<QuerySnapshot> onSuccessListener){
        FSConnect.get().collection("CRM_PROSPECTS")
                .whereLessThan("createOn", latest)
                .orderBy("createOn", Query.Direction.DESCENDING)
                .limit(30).get()
                .addOnSuccessListener(onSuccessListener);
    }



    /**
     * Returns prospects in the given category, oldest lastContact first.
     */
    public void toContact(String type, OnSuccessListener<QuerySnapshot> onSuccessListener){
        FSConnect.get().collection("CRM_PROSPECTS")
                .whereEqualTo("category", type)
                .orderBy("lastContact", Query.Direction.ASCENDING)
                .limit(30).get()
                .addOnSuccessListener(onSuccessListener);
    }


    public FS_ProspectList(Context context) {
        this.context = context;
    }



    public FS_ProspectList latest(int pageNo) {
        String onfield = "CREATE_ON";
        query = new MySQLQuery("PROSPECTS")
                .selectAll()
                .orderBy(onfield, false)
                .limit(20)
                .offset((pageNo - 1) * 20);

        post = new HttpPost(context)
                .setUrl("http://leads.example:8080/crm/db/get_all")
                .setParams(query.getMap());
        return this;
    }


    public FS_ProspectList toContact(int pageNo) {
        String onfield = "LAST_MSG";
        query = new MySQLQuery("PROSPECTS")
                .selectAll()
                .orderBy(onfield, true)
                .limit(20)
                .offset((pageNo - 1) * 20);

        post = new HttpPost(context)
                .setUrl("http://leads.example:8080/crm/db/get_all")
                .setParams(query.getMap());
        return this;
    }



    public void load(PostCallback postCallback) {
        post.getResponse(postCallback);
    }


}
