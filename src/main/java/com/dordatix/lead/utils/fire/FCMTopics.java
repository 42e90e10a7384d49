/*
 * Subscribes this device to Firebase Cloud Messaging topics, with DATA_CHANGE as the one named
 * topic.
 */
package com.dordatix.lead.utils.fire;

import com.google.firebase.messaging.FirebaseMessaging;

public class FCMTopics {
    public static final String DATA_CHANGE="DATA_CHANGE";

    public static void subscribeToDataChange(){
        subscribe(DATA_CHANGE);
    }
    public static void subscribe(String topic){
        // The subscription task's result is not observed here, so failures go unreported.
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }
}
