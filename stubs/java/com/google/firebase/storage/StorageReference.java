// Stand-in for Firebase Storage's StorageReference: putFile copies the file to <firebase.storage.dir or java.io.tmpdir>/<path>.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * putFile copies synchronously and returns an already finished task, unlike Firebase's
 * asynchronous upload to a bucket.
 */
public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(path + "/" + name);
    }

    public UploadTask putFile(Uri uri) {
        File dest = new File(System.getProperty("firebase.storage.dir", System.getProperty("java.io.tmpdir")), path);
        try {
            dest.getParentFile().mkdirs();
            Files.copy(Paths.get(uri.getPath()), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }
}
