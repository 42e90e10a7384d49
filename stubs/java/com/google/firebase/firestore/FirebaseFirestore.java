// Stand-in for Cloud Firestore: one instance holding documents in memory, loaded from and saved to
// the JSON file named by the system property firestore.data ({"COLLECTION": {"docId": {fields}}}).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final String file = System.getProperty("firestore.data");
    private final Map<String, Map<String, Map<String, Object>>> store = new LinkedHashMap<>();

    private FirebaseFirestore() {
        if (file != null && new File(file).exists()) {
            try {
                load(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new RuntimeException("Cannot read " + file, e);
            }
        }
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(this, name);
    }

    Map<String, Map<String, Object>> documents(String collection) {
        return store.getOrDefault(collection, new LinkedHashMap<>());
    }

    // Writes the whole store back to the data file (if one is named).
    Task<Void> save() {
        if (file == null) return Tasks.forResult(null);
        try {
            JSONObject root = new JSONObject();
            for (Map.Entry<String, Map<String, Map<String, Object>>> c : store.entrySet()) {
                JSONObject docs = new JSONObject();
                for (Map.Entry<String, Map<String, Object>> d : c.getValue().entrySet()) {
                    docs.put(d.getKey(), new JSONObject(d.getValue()));
                }
                root.put(c.getKey(), docs);
            }
            Files.write(Paths.get(file), root.toString(2).getBytes(StandardCharsets.UTF_8));
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private void load(JSONObject root) throws Exception {
        for (Iterator<String> c = root.keys(); c.hasNext(); ) {
            String name = c.next();
            JSONObject docs = root.getJSONObject(name);
            Map<String, Map<String, Object>> collection = new LinkedHashMap<>();
            for (Iterator<String> d = docs.keys(); d.hasNext(); ) {
                String id = d.next();
                JSONObject doc = docs.getJSONObject(id);
                Map<String, Object> fields = new LinkedHashMap<>();
                for (Iterator<String> f = doc.keys(); f.hasNext(); ) {
                    String key = f.next();
                    // org.json gives Integer for small whole numbers, where Firestore returns Long
                    // for every integer field.
                    Object value = doc.get(key);
                    fields.put(key, value == JSONObject.NULL ? null : value);
                }
                collection.put(id, fields);
            }
            store.put(name, collection);
        }
    }
}
