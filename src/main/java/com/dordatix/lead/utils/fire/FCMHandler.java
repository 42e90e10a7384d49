/*
 * Runs as a Firebase messaging service. An incoming message only gets its id logged under the tag
 * FCM_REG, and the sent callback just passes through to the base class.
 */
package com.dordatix.lead.utils.fire;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FCMHandler extends FirebaseMessagingService {

    Context context;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d("FCM_REG", remoteMessage.getMessageId());
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }
}
