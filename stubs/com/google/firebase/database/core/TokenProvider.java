// Stand-in for firebase-database's TokenProvider (firebase-database is not served here): only the
// completion listener that com.google.firebase.database.android's TokenOrMetacircleSuccessListener
// and TokenOrMetacircleFailureListener hand a token result to.
package com.google.firebase.database.core;

public interface TokenProvider {

    interface GetTokenCompletionListener {

        void onSuccess(String token);

        void onError(String error);
    }
}
