/*
 * Holds one email campaign row, filled by setters tagged with @Column names and read through plain
 * getters. Unlike CampSMS, id is an int and sent is a long.
 */
package com.dordatix.lead.utils.models;

import com.dordatix.app.droidglobal.http.query.Column;

public class CampEmail {
     int id=0;
     String campaignName="";
     String emailLoader="";
     String emailSubject="";
     String emailBody="";
     /**
      * Starts at 0; the class never increments it, so its value is only what setSent was given.
      */
     long sent=0;

     @Column(name = "ID")
    public void setId(int id) {
        this.id = id;
    }

    @Column(name = "CAMPAIGN_NAME")
    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    @Column(name = "EMAIL_LOADER")
    public void setEmailLoader(String emailLoader) {
        this.emailLoader = emailLoader;
    }

    @Column(name = "EMAIL_SUBJECT")
    public void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
    }

    @Column(name = "EMAIL_BODY")
    public void setEmailBody(String emailBody) {
        this.emailBody = emailBody;
    }

    @Column(name = "SENT")
    public void setSent(long sent) {
        this.sent = sent;
    }

    /**
     * Getters are untagged and return fields as stored.
     */
    public int getId() {
        return id;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getEmailLoader() {
        return emailLoader;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public String getEmailBody() {
        return emailBody;
    }

    public long getSent() {
        return sent;
    }
}
