/*
 * Reads and counts campaign SMS messages in one Firestore collection. loadIndustrySMS asks for the
 * single least-sent message of a category and industry, and updateSent raises a message's sent
 * field by one. Loading a message and then passing it to updateSent therefore rotates through the
 * messages that share a category and industry.
 */
package com.dordatix.lead.campaign.db;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.dordatix.lead.utils.fire.FSCollections;
import com.dordatix.lead.utils.fire.FSConnect;
import com.dordatix.lead.utils.models.CampSMS;

import java.util.HashMap;
import java.util.Map;

public class Db_SMSCamapign {
    Context context;

    public Db_SMSCamapign(Context context) {
        this.context = context;
    }

    /**
     * The campaign message of this category ("PROSPECTS", "LEAD") and industry that was sent the
     * least, one document at most.
     */
    public void loadIndustrySMS(String type, String industry, OnSuccessListener<QuerySnapshot> onSuccessListener) {
        FSConnect.get().collection(FSCollections.CRM_CAMP_SMS)
                .whereEqualTo("category", type)
                .whereEqualTo("industry", industry)
                .orderBy("sent", Query.Direction.ASCENDING)
                .limit(1).get()
                .addOnSuccessListener(onSuccessListener);
    }

    public void updateSent(CampSMS campSMS) {
        // Returns without writing when the id is empty, since no document can then be addressed.
        if (campSMS.getId().isEmpty()) return;
        Map<String, Object> values = new HashMap<>();
        // Writes the count held in the object plus one rather than a server-side increment, so a
        // CampSMS read with sent 2 stores 3.
        values.put("sent", campSMS.getSent() + 1);
        FSConnect.get().collection(FSCollections.CRM_CAMP_SMS).document(campSMS.getId()).update(values);
    }
}
