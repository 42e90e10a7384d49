/*
 * A WhatAppSender for prospects. loadData fetches one prospect for a campaign, trims its phone
 * number to a single value of at most 10 characters, shows it through setData and then calls
 * loadSMS. loadSMS picks a template for the prospect's category in the PROSPECTS group, shows it
 * and reports it through updateSent. After a send, updateLastSent records the contact and calls
 * loadData again after a delay, so prospects and campSMS are shared across these asynchronous
 * callbacks.
 */
package com.dordatix.lead.whatsapp.ui;

import android.os.Handler;
import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.dordatix.lead.campaign.db.Db_SMSCamapign;
import com.dordatix.lead.prospects.db.Db_ProspReports;
import com.dordatix.lead.prospects.db.Db_ProspectSave;
import com.dordatix.lead.prospects.db.J_Prospects;
import com.dordatix.lead.utils.models.AppStatic;
import com.dordatix.lead.utils.models.CampSMS;
import com.dordatix.lead.utils.models.Prospects;

public class To_Restro extends WhatAppSender {

    Prospects prospects = new Prospects();
    CampSMS campSMS = new CampSMS();

    @Override
    public void extraInfo() {

    }

    @Override
    public void setArgs() {

    }

    @Override
    public void loadData() {

        new Db_ProspReports(getActivity()).get4Campaign(items -> {
            Log.d(AppStatic.APP_LOG, "Db_ProspReports::get4Campaign : " + items);
            // Replaces the whole prospect object, so later callbacks and the send flow see only
            // the latest one fetched.
            prospects = new J_Prospects().getEnquiry(items);

            // keep only the first number and its last 10 digits
            if (prospects.getPhoneNo().contains(","))
                prospects.setPhoneNo(prospects.getPhoneNo().split(",")[0]);

            // Example: "919876543210,0221234567" first becomes "919876543210", whose 12 characters
            // are cut to the last 10, giving "9876543210"; a value of 10 characters or fewer is
            // left as it is.
            if (prospects.getPhoneNo().length() > 10)
                prospects.setPhoneNo(prospects.getPhoneNo().substring(prospects.getPhoneNo().length() - 10));

            setData(
                    prospects.getBizName(),
                    prospects.getPhoneNo(),
                    "",
                    prospects.getBizAddr()
            );

            // Runs only after the prospect is known, so the template matches the fetched category
            // and not the default one.
            loadSMS();
        });
    }

    @Override
    public void updateLastSent() {

        // After 1.5 seconds, the current prospect is saved as contacted and a fresh prospect is
        // requested.
        new Handler().postDelayed(() -> {
            new Db_ProspectSave().updateLastContact(prospects);
            loadData();

        }, 1500);


    }


    @Override
    public void loadSMS() {
        // prospects starts as a new Prospects, so this branch runs only if loadData has assigned
        // null.
        if (prospects == null) {
            setError("Prospect detail not found. Click Change Message to reload");
            return;
        }

        // An empty category falls back to Supermarket, and this change is written into the
        // prospect itself.
        if (prospects.getCategory().isEmpty()) prospects.setCategory("Supermarket");
        Db_SMSCamapign db_smcampaign = new Db_SMSCamapign(getActivity());
        db_smcampaign.loadIndustrySMS("PROSPECTS", prospects.getCategory(), snapshot -> {
            Log.d(AppStatic.APP_LOG, "loadSMS: " + snapshot);
            parseMessage(snapshot);
            // Runs after parseMessage whatever it did; on an empty result this passes the earlier
            // campSMS, which at first is the new CampSMS from the field.
            db_smcampaign.updateSent(campSMS);


        });
    }

    private void parseMessage(QuerySnapshot snapshot) {
        // An empty query leaves the shown message and campSMS unchanged.
        if (snapshot.isEmpty()) return;
        DocumentSnapshot sb = snapshot.getDocuments().get(0);
        campSMS = sb.toObject(CampSMS.class);
        setSMS(campSMS);

    }
}
