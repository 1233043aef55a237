/*
 * Turns a Play services geofencing event into a start of AndroidGeofencingService, run on an
 * IntentService worker. Errors, missing events and transitions other than enter, exit and dwell
 * are only logged. For enter or dwell, the metacircle id is removed from the list, and nothing
 * starts if no id remains. For exit, every triggering id is forwarded. The event name and the id
 * list travel as the extras "event" and "geofences".
 */
package com.telmeno.models;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.ServiceHelper;
import com.telmeno.naosdk.controllers.AndroidGeofencingService;

import java.util.ArrayList;

public class GeofenceTransition extends IntentService {

	public Context appContext;

	public GeofenceTransition() {
		// IntentService uses this name for its worker thread.
		super("ReceiveGeofenceTransitionIntentService");
	}
	@Override
    public final void onHandleIntent(Intent intent) {
		Log.writeToLog(this.getClass().getName(), "GeofenceTransition >> onHandleIntent");
        // Stored in a field so that the intents below are built against the application context.
        this.appContext = getApplicationContext();
        final GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        int geofenceTransition;
        if (geofencingEvent != null) {
            if (geofencingEvent.hasError()) {
                final int errorCode = geofencingEvent.getErrorCode();
                Log.alwaysError(this.getClass().getName(), "Error: " + errorCode);
            }else {
                geofenceTransition = geofencingEvent.getGeofenceTransition();
                // In Play services, 1 is GEOFENCE_TRANSITION_ENTER, 2 is EXIT and 4 is DWELL.
                if (geofenceTransition == 1 || geofenceTransition == 4 || geofenceTransition == 2) {
                    final ArrayList<String> geofencesID = new ArrayList<String>();
                    // Collects the request id of each triggering geofence, in event order.
                    for (int i = 0; i < geofencingEvent.getTriggeringGeofences().size(); ++i) {
                        geofencesID.add(geofencingEvent.getTriggeringGeofences().get(i).getRequestId());
                    }
                   
                    Intent i2;
                    // Dwell is handled the same way as enter.
                    if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER || geofenceTransition == 4) {
                        // Only the first occurrence is removed. For example, ids
                        // [sites_metacircle, shop1] become [shop1] and the service starts, while
                        // [sites_metacircle] alone becomes empty and nothing starts.
                        geofencesID.remove("sites_metacircle");
                        if (geofencesID.isEmpty()) {
                            return;
                        }else {
                            Log.alwaysWarn(getClass().getName(), "GeofenceTransition >> onEnter");
                            i2 = new Intent(appContext, AndroidGeofencingService.class);
                            i2.putExtra("event", "enter");
                            i2.putExtra("geofences", geofencesID);
                            ServiceHelper.startServiceWithSdkVersion(appContext, i2);
                            return;
                        }
                    }else {
                        // Always true here, since 1 and 4 were handled above and only 2 is left.
                        if (geofenceTransition == 2) {
                            Log.alwaysWarn(getClass().getName(), "GeofenceTransition >> onExit");
                            i2 = new Intent(appContext, AndroidGeofencingService.class);
                            i2.putExtra("event", "exit");
                            i2.putExtra("geofences", geofencesID);
                            ServiceHelper.startServiceWithSdkVersion(appContext, i2);
                        }
                    }
                }else {
                    Log.writeToLog(this.getClass().getName(), "GeofenceTransition >> onHandleIntent unsupported geofence type");
                }
            }
        }else {
            Log.writeToLog(this.getClass().getName(), "GeofenceTransition >> onHandleIntent without event");
        }
    }
}
