/*
 * Requests the device's current Firebase Cloud Messaging token and, once the request succeeds,
 * hands it to saveToken.
 */
package com.dordatix.lead.utils.fire;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

public class FCMToken {

    Context context;

    public FCMToken(Context context) {
        this.context=context;
    }

    public void getToken(){
         FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this::saveToken);
    }

    private void saveToken(String token){

    }
}
