/*
 * Opens the dialer with the number filled in through ACTION_DIAL, which places no call and needs
 * no call permission.
 */
package com.dordatix.lead.utils.intents;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class OpenPhone {

    Activity activity;

    public OpenPhone(Activity activity) {
        this.activity = activity;
    }

    public void dial(Activity activity, String phoneNo) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo)));
    }
}
