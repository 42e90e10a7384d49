/*
 * Some time after start-up, checks the locally held user against the stored record fetched by its
 * id, and signs out through SignOut.removeAndExit when the record is gone or differs. The flow is
 * verify, then a 3-second delay, then loadUser, then either doVerify or sign-out.
 * AppStatic.getUsers() must already hold a user when the delay ends.
 */
package com.dordatix.lead.user.util;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;
import com.dordatix.lead.user.db.UserLoader;
import com.dordatix.lead.utils.models.AppStatic;
import com.dordatix.lead.utils.models.Users;

public class VerifyUser {

    Activity activity;

    public VerifyUser(Activity activity) {
        this.activity=activity;
    }

    public void verify(){
        // A no-argument Handler posts to the calling thread's Looper, so verify must be called
        // from a thread that has one, such as the UI thread.
        new Handler().postDelayed(() -> {
            loadUser();
        },3000);
    }
    private void loadUser(){
        // The id comes from the shared user at the moment the delay fires, not when verify was
        // called.
        String id= AppStatic.getUsers().getId();
        new UserLoader().getById(id, (DocumentSnapshot documentSnapshot) -> {
            if (documentSnapshot.exists()){
                doVerify(documentSnapshot.toObject(Users.class));
            }else{
                new SignOut(activity).removeAndExit();
            }
        });
    }

    /**
     * Compares email, password and phone number by equals, and treats an isActive of 0 as
     * inactive. Each check stands alone and has no return, so later checks still run after a
     * failed one.
     */
    private void doVerify(Users users){
        Users sharedUser=AppStatic.getUsers();
        if (!users.getEmail().equals(sharedUser.getEmail())){
            Log.d(AppStatic.APP_LOG, "doVerify: email found "+users.getEmail()+" already exists: "+sharedUser.getEmail());
            Log.d(AppStatic.APP_LOG, "doVerify: email does not match");
            new SignOut(activity).removeAndExit();
        }
        if (!users.getPassword().equals(sharedUser.getPassword())){
            Log.d(AppStatic.APP_LOG, "doVerify: password does not match");
            new SignOut(activity).removeAndExit();
        }
        if (!users.getPhoneNo().equals(sharedUser.getPhoneNo())){
            Log.d(AppStatic.APP_LOG, "doVerify: phone no does not match");
            new SignOut(activity).removeAndExit();
        }
        if (users.getIsActive()==0){
            Log.d(AppStatic.APP_LOG, "doVerify: user not active");
            new SignOut(activity).removeAndExit();
        }
    }
}
