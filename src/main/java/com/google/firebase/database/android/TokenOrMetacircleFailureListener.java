/*
 * Handles a failed Task by one of two paths fixed at construction; target is stored untyped and
 * cast only when onFailure runs, so a kind paired with the wrong target type fails then with
 * ClassCastException.
 */
package com.google.firebase.database.android;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.database.core.TokenProvider;
import app.location.GeofenceManager;

/**
 * Failure counterpart of TokenOrMetacircleSuccessListener with the same kind codes: 0 forwards
 * the exception to AndroidAuthTokenProvider, any other value logs it for a GeofenceManager.
 */
public final class TokenOrMetacircleFailureListener implements OnFailureListener {

    public final int kind;
    public final Object target;

    public TokenOrMetacircleFailureListener(Object target, int methodCode) {
        this.kind = methodCode;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (this.kind) {
            case 0:
                AndroidAuthTokenProvider.f(
                        (TokenProvider.GetTokenCompletionListener) this.target, e);
                return;
            default:
                GeofenceManager geofenceManager = (GeofenceManager) this.target;
                // Throws NullPointerException for a null target before any message is built.
                geofenceManager.getClass();
                // A null exception message yields the text "Registering metacircle failed: null".
                String str = "Registering metacircle failed: " + e.getMessage();
                com.telmeno.helpers.Log.alwaysError(geofenceManager.tag, str);
                return;
        }
    }
}
