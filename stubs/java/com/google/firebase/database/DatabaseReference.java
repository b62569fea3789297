// Stands in for Firebase Realtime Database (not served; Firebase is a server): a path in the in-memory tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    /** A path below this one; "a/b" goes down two levels. */
    public DatabaseReference child(String pathString) {
        List<String> keys = new ArrayList<>(Arrays.asList(path));
        // Keys are not checked, so '.', '#', '$', '[' and ']' pass here, where Firebase throws
        // DatabaseException.
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return new DatabaseReference(database, keys.toArray(new String[0]));
    }

    /** Stores the object's JSON form here, replacing what was there; null removes it. */
    public void setValue(Object value) {
        // Serialised with Gson, which reads every non-transient field, private ones included,
        // whereas Firebase maps public fields and getters.
        JsonElement tree = value == null ? JsonNull.INSTANCE : new Gson().toJsonTree(value);
        synchronized (database.root) {
            if (path.length == 0) {
                for (String key : new ArrayList<>(database.root.keySet())) {
                    database.root.remove(key);
                }
                if (tree.isJsonObject()) {
                    for (String key : tree.getAsJsonObject().keySet()) {
                        database.root.add(key, tree.getAsJsonObject().get(key));
                    }
                }
                return;
            }
            JsonObject parent = database.root;
            for (int i = 0; i < path.length - 1; i++) {
                JsonElement next = parent.get(path[i]);
                if (next == null || !next.isJsonObject()) {
                    if (tree.isJsonNull()) {
                        return;
                    }
                    next = new JsonObject();
                    parent.add(path[i], next);
                }
                parent = next.getAsJsonObject();
            }
            if (tree.isJsonNull()) {
                parent.remove(path[path.length - 1]);
            } else {
                parent.add(path[path.length - 1], tree);
            }
        }
    }

    /** Reads the value here once and hands it to the listener on the main thread. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final JsonElement value;
        synchronized (database.root) {
            JsonElement node = database.root;
            for (String key : path) {
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            }
            value = node == null ? null : node.deepCopy();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(value));
            }
        });
    }
}
