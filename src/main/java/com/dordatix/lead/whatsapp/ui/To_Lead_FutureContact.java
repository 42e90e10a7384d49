/*
 * A WhatAppSender for leads marked for future contact. loadSMS checks that a lead with a status is
 * present, reports any problem through setError, and defaults the industry before creating the
 * campaign database helper. Parsed templates go to replaceText, which fills in the greeting, lead
 * name and sender details before setSMS shows them. After a send, updateLastSent reloads both the
 * message and the data after a delay.
 */
package com.dordatix.lead.whatsapp.ui;

import android.os.Bundle;
import android.os.Handler;

import com.dordatix.app.droidglobal.http.query.JParser;
import com.dordatix.lead.campaign.db.Db_SMSCamapign;
import com.dordatix.lead.utils.models.AppStatic;
import com.dordatix.lead.utils.models.CampSMS;
import com.dordatix.lead.utils.models.LeadMaster;

import java.util.Calendar;

public class To_Lead_FutureContact extends WhatAppSender {
    LeadMaster lead;
    CampSMS campSMS;

    @Override
    public void extraInfo() {
        // Returns when there is no lead or its id is 0, which is treated as unset.
        if (lead == null || lead.getId() == 0) return;
        Bundle bundle = new Bundle();
        bundle.putLong("lead_id", lead.getId());
    }

    @Override
    public void setArgs() {

    }

    @Override
    public void loadData() {
    }

    @Override
    public void updateLastSent() {
        // new Handler() binds to the calling thread's looper, which is the UI thread when the send
        // button triggers this; the reload runs 1.5 seconds later.
        new Handler().postDelayed(() -> {
            loadSMS();
            loadData();
        }, 1500);
    }


    @Override
    public void loadSMS() {
        if (lead == null) {
            setError("Lead detail not found. Click Change Message to reload");
            return;
        }

        // getLeadStatus must return non-null here; an empty status shows an error instead of a
        // template.
        if (lead.getLeadStatus().isEmpty()) {
            setError("Lead status is unknown. No suitable message found");
            return;
        }

        // An empty industry falls back to RetailStore, and this change is written into the lead
        // object itself.
        if (lead.getIndustry().isEmpty()) lead.setIndustry("RetailStore");

        new Db_SMSCamapign(getActivity());
    }

    private void parseMessage(String items) {
        JParser<CampSMS> jParser = new JParser<>(CampSMS.class).setString(items);
        if (jParser.getIntSuccess() > 0) {
            campSMS = jParser.getModel();
            replaceText();
        } else {
            // A success value of zero or below replaces the message area with red error text.
            setError("No suitable message found");

        }
    }

    private void replaceText() {
        String smsBody = campSMS.getSmsBody();

        // This screen expects [USER_PHONE_NO], while From_Lead replaces [USER_PHONE], so a
        // template must use the tag that the screen showing it expects.
        smsBody = smsBody.replace("[GOOD_MORNING]", getGreetings());
        smsBody = smsBody.replace("[LEAD_NAME]", lead.getLeadName());
        smsBody = smsBody.replace("[USER_NAME]", AppStatic.getUsers().getUserName());
        smsBody = smsBody.replace("[USER_PHONE_NO]", AppStatic.getUsers().getPhoneNo());

        campSMS.setSmsBody(smsBody);
        setSMS(campSMS);
    }


    private String getGreetings() {
        int hours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hours < 12)
            return "Good morning";


        return "Good Afternoon";

    }
}
