/*
 * Opens a WhatsApp chat for a phone number with a pre-filled message, using an api.whatsapp.com
 * send URL in a view intent or in the WhatsApp Business launch intent. setPhoneNo must be called
 * first; otherwise the phone parameter holds only the empty default.
 */
package com.dordatix.lead.utils.intents;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

public class WhatsAppOpenr {

    Activity activity;
    String phoneNo = "";

    public WhatsAppOpenr(Activity activity) {
        this.activity = activity;
    }

    public WhatsAppOpenr setPhoneNo(String phoneNo) {
        // Adds the prefix "91" to the given number, so "9876543210" becomes "919876543210".
        // Calling the method again rebuilds the number from the new argument rather than adding to
        // the old one.
        this.phoneNo = "91" + phoneNo;

        return this;
    }

    /**
     * The message body is joined onto the URL's text parameter, and the view intent lets the
     * system pick which app handles the link.
     */
    public void open(String messageBody) {

        String url = "https://api.whatsapp.com/send?phone=" + phoneNo + "&text=" + messageBody;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);

    }

    public void sendImage(String messageBody) {
        File file = new File("");
        Uri uri = Uri.parse(file.getAbsolutePath());

        String url = "https://api.whatsapp.com/send?phone=" + phoneNo + "&text=" + messageBody;

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage("com.whatsapp");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, "The text you wanted to share");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/jpeg");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * getPackageInfo throws NameNotFoundException when the Business package is absent, which jumps
     * to the toast before the launch intent is used. When it is present, the launch intent gets
     * the send URL as its data.
     */
    public void openBusiness(String messageBody) {
        try {
            String url = "https://api.whatsapp.com/send?phone=" + phoneNo + "&text=" + messageBody;

            PackageManager packageManager = activity.getPackageManager();
            packageManager.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
            Intent i = packageManager.getLaunchIntentForPackage("com.whatsapp.w4b");
            i.setData(Uri.parse(url));

            activity.startActivity(i);

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activity, "Whatsapp Business not found", Toast.LENGTH_LONG).show();
        }
    }

}
