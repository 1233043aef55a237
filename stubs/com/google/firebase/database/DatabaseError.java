// Stand-in for firebase-database's DatabaseError (firebase-database is not served here): the
// failure that a listener's onCancelled receives. The in-memory database never cancels a
// listener, so only code that builds one itself passes one on.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
