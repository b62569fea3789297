// Stands in for Firebase Realtime Database (not served; Firebase is a server): a read error (the in-memory tree has none).
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
