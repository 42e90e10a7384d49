// Stand-in for Firestore's DocumentReference: reads, merges into or deletes one in-memory document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore db, String collection, String id) {
        this.db = db;
        this.collection = collection;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(id, db.documents(collection).get(id)));
    }

    public Task<Void> update(Map<String, Object> fields) {
        Map<String, Object> doc = db.documents(collection).get(id);
        if (doc == null) {
            return Tasks.forException(new IllegalStateException("NOT_FOUND: no document " + collection + "/" + id));
        }
        // A dotted key stays one top-level field; Firestore takes the dots as a path into nested
        // maps.
        doc.putAll(fields);
        return db.save();
    }

    public Task<Void> delete() {
        db.documents(collection).remove(id);
        return db.save();
    }
}
