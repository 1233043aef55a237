// Stand-in for firebase-database's AndroidAuthTokenProvider (firebase-database is not served
// here): only the two steps that TokenOrMetacircleSuccessListener (success) and
// TokenOrMetacircleFailureListener (failure) call, which pass the outcome of an ID token request
// on to the listener.
package com.google.firebase.database.android;

import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.core.TokenProvider;

public final class AndroidAuthTokenProvider implements TokenProvider {

    static void a(GetTokenCompletionListener listener, GetTokenResult result) {
        listener.onSuccess(result.getToken());
    }

    static void f(GetTokenCompletionListener listener, Exception e) {
        listener.onError(e.getMessage());
    }
}
