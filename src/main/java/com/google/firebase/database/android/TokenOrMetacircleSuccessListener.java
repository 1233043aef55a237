/*
 * Handles a successful Task by a path fixed at construction: kind 0 passes the target, as a token
 * completion listener, and the result, as a GetTokenResult, to AndroidAuthTokenProvider.a; any
 * other kind casts the target to GeofenceManager and writes a plain log line under its tag,
 * ignoring the result.
 */
package com.google.firebase.database.android;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.core.TokenProvider;
import app.location.GeofenceManager;

public final class TokenOrMetacircleSuccessListener implements OnSuccessListener {

    public final int kind;
    public final Object target;

    public TokenOrMetacircleSuccessListener(Object target, int methodCode) {
        this.kind = methodCode;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                AndroidAuthTokenProvider.a(
                        (TokenProvider.GetTokenCompletionListener) this.target, (GetTokenResult) result);
                return;
            default:
                GeofenceManager geofenceManager = (GeofenceManager) this.target;
                Void aVoid = (Void) result;
                com.telmeno.helpers.Log.writeToLog(geofenceManager.tag, "metacircle_provider registered!");
                return;
        }
    }
}
