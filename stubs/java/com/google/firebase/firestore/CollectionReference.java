// Stand-in for Firestore's CollectionReference: a query over the whole collection that also gives documents.
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore db, String collection) {
        super(db, collection);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(db, collection, id);
    }
}
