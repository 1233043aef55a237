/*
 * Decodes a Play services geofencing event from a broadcast and starts AndroidGeofencingService
 * with an "enter" or "exit" event and the triggering request ids. Errors, absent events and other
 * transition types are only logged. For enter or dwell, the sites_metacircle id is removed, and
 * nothing starts if no other id remains. For exit, every id is forwarded unchanged.
 */
package com.telmeno.models;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.GeofencingEvent;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.ServiceHelper;
import com.telmeno.naosdk.controllers.AndroidGeofencingService;

import java.util.ArrayList;

public class GeofenceTransitionReceiver extends BroadcastReceiver {
	public Context context;
    @Override
    public final void onReceive(Context c, Intent intent) {
    	// Kept in a field so that the service intents below use the context passed to this
    	// broadcast, not the application context.
    	this.context = c;
        final GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        Log.restricted(getClass().getName(), "GeofenceTransitionReceiver >> onReceive - event: "+(geofencingEvent != null));
        
        int geofenceTransition;
        if (geofencingEvent != null) {
        	if (geofencingEvent.hasError()) {
                Log.restricted(getClass().getName(), "GeofenceTransitionReceiver >> transition has  error");
                final int errorCode = geofencingEvent.getErrorCode();
                Log.restricted(getClass().getName(), "Error: " + errorCode);
                // Returns early so that an event with an error is never read for its transition or
                // ids.
                return;
            }
        	 geofenceTransition = geofencingEvent.getGeofenceTransition();
        	 Log.restricted(getClass().getName(), "GeofenceTransitionReceiver >> transition: "+geofenceTransition);
        	// 1 is enter, 2 is exit and 4 is dwell, and any other value falls to the log below.
        	if (geofenceTransition == 1 || geofenceTransition == 4 || geofenceTransition == 2) {
                final ArrayList<String> geofencesID = new ArrayList<String>();
                for (int i = 0; i < geofencingEvent.getTriggeringGeofences().size(); ++i) {
                    geofencesID.add(geofencingEvent.getTriggeringGeofences().get(i).getRequestId());
                }
                Intent i2;
                // Enter and dwell both start the service with the event "enter".
                if(geofenceTransition == 1 || geofenceTransition == 4) {
                	geofencesID.remove("sites_metacircle");
                    if (geofencesID.isEmpty()) {
                        return;
                    }else {
                        Log.restricted(getClass().getName(), ">> onEnter");
                        i2 = new Intent(context, AndroidGeofencingService.class);
                        i2.putExtra("event", "enter");
                        i2.putExtra("geofences", geofencesID);
                        ServiceHelper.startServiceWithSdkVersion(context, i2);
                    }
                }else {
                	Log.restricted(getClass().getName(), "GeofenceTransitionReceiver >> onExit");
                    i2 = new Intent(context, AndroidGeofencingService.class);
                    i2.putExtra("event", "exit");
                    i2.putExtra("geofences", geofencesID);
                    ServiceHelper.startServiceWithSdkVersion(context, i2);
                }
        	}else {
                Log.restricted(this.getClass().getName(), "GeofenceTransitionReceiver >> onHandleIntent unsupported geofence type");
            }
        }else {
            Log.restricted(this.getClass().getName(), "GeofenceTransitionReceiver >> onHandleIntent without event");
        }
    }
}
