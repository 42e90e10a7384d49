/*
 * Writes single changes to a prospect document in the Firestore CRM_PROSPECTS collection, keyed by
 * the prospect's id.
 */
package com.dordatix.lead.prospects.db;

import android.content.Context;

import com.dordatix.lead.utils.fire.FSConnect;
import com.dordatix.lead.utils.models.Prospects;

import java.util.HashMap;
import java.util.Map;

public class Db_ProspectSave {
    Context context;


    public void updateLastContact(Prospects master) {
        Map<String, Object> values = new HashMap<>();
        // Stores the current time in epoch milliseconds; a Firestore update fails if the document
        // does not exist.
        values.put("lastContact", System.currentTimeMillis());
        FSConnect.get().collection("CRM_PROSPECTS").document(master.getId()).update(values);
    }

    public void delete(Prospects master) {
        FSConnect.get().collection("CRM_PROSPECTS").document(master.getId()).delete();
    }
}
