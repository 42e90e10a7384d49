/*
 * Reads user documents from the Firestore CRM_USERS collection, either by phone number for sign-in
 * or by document id. Results go to the caller's success listener.
 */
package com.dordatix.lead.user.db;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.dordatix.lead.utils.fire.FSConnect;

public class UserLoader {
    Context context;

    /**
     * Returns the Task so the caller can add a failure listener. limit(1) yields at most one
     * document, even if several share the phone number.
     */
    public Task<QuerySnapshot> load4SignIn(String phone, OnSuccessListener<QuerySnapshot> onSuccessListener)
    {
        return FSConnect.get().collection("CRM_USERS")
                .whereEqualTo("phoneNo",phone)
                .limit(1)
                .get()
                .addOnSuccessListener(onSuccessListener);
    }

    public void getById(String id, OnSuccessListener<DocumentSnapshot> onSuccessListener)
    {
        FSConnect.get().collection("CRM_USERS")
                .document(id)
                .get()
                .addOnSuccessListener(onSuccessListener);
    }

}
