/*
 * A WhatAppSender for leads whose five overridden hooks have empty bodies, so the base screen's
 * load, message and info buttons add nothing here.
 */
package com.dordatix.lead.whatsapp.ui;

import com.dordatix.app.droidglobal.http.query.JParser;
import com.dordatix.lead.utils.models.CampSMS;
import com.dordatix.lead.utils.models.LeadMaster;

import java.util.Calendar;

public class To_Lead extends WhatAppSender {
    LeadMaster lead;
    CampSMS campSMS;

    @Override
    public void extraInfo() {

    }

    @Override
    public void loadSMS() {

    }

    @Override
    public void setArgs() {

    }

    @Override
    public void loadData() {
    }

    @Override
    public void updateLastSent() {
    }


    private void parseMessage(String items) {
        JParser<CampSMS> jParser = new JParser<>(CampSMS.class).setString(items);
        // A success value above zero counts as a good parse; otherwise campSMS keeps its earlier
        // value and nothing is shown.
        if (jParser.getIntSuccess() > 0) {
            campSMS = jParser.getModel();
            replaceText();
        }

    }

    private void replaceText() {
    }


    private String getGreetings() {
        int hours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours 0–11 map to morning and 12–23 to afternoon.
        if (hours < 12)
            return "Good morning";


        return "Good Afternoon";

    }

}
