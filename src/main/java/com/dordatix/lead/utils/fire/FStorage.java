/*
 * Uploads a local file to Firebase Storage under one of three fixed folders, with the caller's
 * listeners attached. Every method works the same way: it turns the path into a file Uri, takes
 * the last path segment as the object name and puts the file.
 */
package com.dordatix.lead.utils.fire;

import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.UploadTask;

import java.io.File;

public class FStorage {
    FirebaseStorage storage=FirebaseStorage.getInstance();
    private static final String refProduct="images/products";
    private static final String refStoreLogo="images/storeLogo";
    private static final String refUsers="images/users";

    public void uploadItemImage(String pathName, OnSuccessListener<UploadTask.TaskSnapshot> success, OnFailureListener onFail){
        File imgFile=new File(pathName);
        Uri uri=Uri.fromFile(imgFile);
        // The object name is only the file name. For example, "/sdcard/pics/a.jpg" is stored at
        // "images/products/a.jpg", so two files with the same name map to the same storage
        // reference.
        storage.getReference(refProduct).child(uri.getLastPathSegment()).putFile(uri)
                .addOnFailureListener(onFail)
                .addOnSuccessListener(success);
    }

    /**
     * Identical to uploadItemImage except that it stores under images/storeLogo.
     */
    public void uploadStoreLogo(String pathName, OnSuccessListener<UploadTask.TaskSnapshot> success, OnFailureListener onFail){
        File imgFile=new File(pathName);
        Uri uri=Uri.fromFile(imgFile);
        storage.getReference(refStoreLogo).child(uri.getLastPathSegment()).putFile(uri)
                .addOnFailureListener(onFail)
                .addOnSuccessListener(success);
    }

    /**
     * Identical to uploadItemImage except that it stores under images/users.
     */
    public void uploadProfileImage(String pathName, OnSuccessListener<UploadTask.TaskSnapshot> success, OnFailureListener onFail){
        File imgFile=new File(pathName);
        Uri uri=Uri.fromFile(imgFile);
        storage.getReference(refUsers).child(uri.getLastPathSegment()).putFile(uri)
                .addOnFailureListener(onFail)
                .addOnSuccessListener(success);
    }
}
