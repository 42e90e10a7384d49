/*
 * Holds one SMS campaign object. id carries Firestore's @DocumentId, so a snapshot converted with
 * toObject gets its document id in that field rather than from a stored value.
 */
package com.dordatix.lead.utils.models;

import com.google.firebase.firestore.DocumentId;

public class CampSMS {
    @DocumentId String id="";
     String smsBody="";
     /**
      * category, status and industry are free strings with no check against any list.
      */
     String category="";
     String status="";
     String industry="";
     /**
      * An int here, while CampEmail keeps its sent count as a long.
      */
     int sent=0;


    public void setId(String id) {
        this.id = id;
    }

    public void setSmsBody(String smsBody) {
        this.smsBody = smsBody;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setSent(int sent) {
        this.sent = sent;
    }

    public String getId() {
        return id;
    }

    public String getSmsBody() {
        return smsBody;
    }

    public String getCategory() {
        return category;
    }

    public String getStatus() {
        return status;
    }
    public String getIndustry() {
        return industry;
    }

    public int getSent() {
        return sent;
    }
}
