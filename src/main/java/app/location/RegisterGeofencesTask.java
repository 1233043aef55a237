/*
 * Performs the platform geofence registration for one provider and runs on the main thread after
 * checkPermissionsAndRegister posts it. The request from buildGeofencingRequest is sent with a
 * broadcast PendingIntent. GeofenceRegisterSuccessListener and GeofenceRegisterFailureListener
 * handle the result. For geofences_provider the metacircle may then be sent as a second request.
 */
package app.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.GeofencingClient;
import com.google.firebase.database.android.TokenOrMetacircleSuccessListener;
import com.google.firebase.database.android.TokenOrMetacircleFailureListener;
import com.telmeno.helpers.PrefHelper;

public final class RegisterGeofencesTask implements Runnable {
    public final GeofenceManager manager;
    public final String provider;

    public RegisterGeofencesTask(final GeofenceManager geofenceManager, final String provider) {
        manager = geofenceManager;
        this.provider = provider;
    }

    @Override
    public void run() {
        final GeofenceManager manager = this.manager;
        final GeofencingClient geofencingClient = manager.geofencingClient;
        final String provider = this.provider;
        // The PendingIntent targets this app's package with the action that GeofenceManager's
        // receiver listens for. Request code 0 with FLAG_UPDATE_CURRENT makes both calls reuse one
        // PendingIntent, and FLAG_MUTABLE lets the platform add transition details to the intent.
        geofencingClient.addGeofences(manager.buildGeofencingRequest(provider),
                PendingIntent.getBroadcast(manager.context, 0,
                        new Intent("android.intent.action.event_new_geofence_transition").setPackage(manager.context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE))
                .addOnSuccessListener(new GeofenceRegisterSuccessListener(manager, provider))
                .addOnFailureListener(new GeofenceRegisterFailureListener(manager, provider));

        final Context context = manager.context;
        // Unless this preference lookup returns true, only the provider's own request is sent and
        // the metacircle is not registered.
        if (!PrefHelper.get(context, "geofences_number_overload",
                PrefHelper.getSecure(context, "[naosdk]logs_app_key", null), false)) {
            return;
        }
        // The metacircle is registered separately from the site geofences
        if (provider.equals("geofences_provider")) {
            geofencingClient.addGeofences(manager.buildGeofencingRequest("metacircle_provider"),
                    PendingIntent.getBroadcast(manager.context, 0,
                            new Intent("android.intent.action.event_new_geofence_transition").setPackage(manager.context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE))
                    .addOnSuccessListener(new TokenOrMetacircleSuccessListener(manager, 1))
                    .addOnFailureListener(new TokenOrMetacircleFailureListener(manager, 1));
        }
    }
}
