/*
 * Opens a messaging app addressed to phoneNo with the body prefilled. setPhoneNo returns this for
 * chaining, and without it the smsto: URI has no recipient.
 */
package com.dordatix.lead.utils.intents;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class OpenSMS {

    Activity activity;
    String phoneNo = "";

    public OpenSMS(Activity activity) {
        this.activity = activity;
    }

    public OpenSMS setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
        return this;
    }

    public void send(String messageBody) {
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNo));
        i.putExtra("sms_body", messageBody);
        activity.startActivity(i);
    }
}
