// Stand-in for Firebase Storage: references to paths under a local folder (see StorageReference).
package com.google.firebase.storage;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    public StorageReference getReference(String path) {
        return new StorageReference(path);
    }
}
