/*
 * Turns server or Firestore responses into Prospects objects. The list is created once per
 * instance. getProspectList(QuerySnapshot) appends to it, so reusing an instance accumulates rows
 * across calls, while the String overload replaces the list on success.
 */
package com.dordatix.lead.prospects.db;

import android.content.Context;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.dordatix.app.droidglobal.http.query.JParser;
import com.dordatix.lead.utils.models.Prospects;

import java.util.ArrayList;

public class J_Prospects {
    Context context;
    Prospects prospects;
    ArrayList<Prospects> prospectList;

    public J_Prospects() {
        prospectList  = new ArrayList<>();
        prospects = new Prospects();
    }



    /**
     * When the response does not report success, returns the previous model, which starts as an
     * empty Prospects.
     */
    public Prospects getEnquiry(String string) {
        JParser<Prospects> prospectJParser = new JParser<Prospects>(Prospects.class).setString(string);
        if (prospectJParser.getIntSuccess() > 0) {
            prospects = prospectJParser.getModel();
        }
        return prospects;
    }

    public ArrayList<Prospects> getProspectList(QuerySnapshot querySnapshot) {
        if(querySnapshot.isEmpty()){
            return prospectList;
        }

        for (DocumentSnapshot snap: querySnapshot) {
            Prospects prospects = snap.toObject(Prospects.class);
            // The id comes from the document key, not from the document's fields.
            prospects.setId(snap.getId());
            prospectList.add(prospects);
        }

        return prospectList;
    }

    public ArrayList<Prospects> getProspectList(String string) {
        JParser<Prospects> jParser = new JParser<Prospects>(Prospects.class)
                .setString(string);
        if (jParser.getIntSuccess() > 0) {
            prospectList = jParser.getList();
        }
        return prospectList;
    }

}
