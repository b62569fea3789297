// Stands in for Firebase Realtime Database (not served; Firebase is a server): a value listener.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
