/*
 * Turns NAO GeofenceOS descriptions into Google Play geofences and registers them with the
 * platform GeofencingClient under three provider keys: geofences_provider for site geofences,
 * metacircle_provider for the sites_metacircle circle, and pdb_provider for a single PDB circle.
 * registerGeofences hands a non-empty list to resetRegisteredGeofences. That method first removes
 * any ids stored in preferences under the provider key. createGeofences then builds Geofence
 * objects into pendingGeofences or pdbGeofence. checkPermissionsAndRegister validates permissions
 * and the manifest before posting RegisterGeofencesTask to the main thread, and status is reported
 * to statusListener through notifyStatus.
 */
package app.location;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.assaabloy.seos.access.a_2;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.models.GeofenceTransitionReceiver;
import com.telmeno.naosdk.api.GeofenceOS;
import com.telmeno.naosdk.api.IGPSGeofencingManager;
import com.telmeno.naosdk.api.external.NAOWakeUpRegistrationListener;
import com.telmeno.naosdk.api.external.TNAOWAKEUP_REGISTER_STATUS;

import app.nao.NaoUtils;
import app.nao.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class GeofenceManager extends IGPSGeofencingManager {
    public final String tag;
    public final Context context;
    /**
     * The only PDB geofence. It is replaced on every pdb_provider call to createGeofences and read
     * by buildGeofencingRequest and the success listener.
     */
    public Geofence pdbGeofence;
    /**
     * Built site geofences, including sites_metacircle when present. createGeofences appends to
     * it, and it is cleared only in the geofences_provider branch of the removal success path in
     * resetRegisteredGeofences.
     */
    public final ArrayList pendingGeofences;
    /**
     * Optional; notifyStatus does nothing while it is null.
     */
    public NAOWakeUpRegistrationListener statusListener;
    public final GeofencingClient geofencingClient;

    public GeofenceManager(final Context context) {
        tag = GeofenceManager.class.getSimpleName();
        // The application context is kept, so the manager does not hold on to an activity or
        // service context.
        this.context = context.getApplicationContext();
        pendingGeofences = new ArrayList();
        pdbGeofence = null;
        geofencingClient = LocationServices.getGeofencingClient(this.context);
        try {
            // Receives the broadcasts fired by the PendingIntent built in RegisterGeofencesTask,
            // which uses the same action. A failure here is only logged, and construction
            // continues.
            this.context.registerReceiver(new GeofenceTransitionReceiver(), new IntentFilter(
                    "android.intent.action.event_new_geofence_transition"), 4);
        } catch (Exception ex) {
            Log.alwaysWarn(tag, ex.getMessage());
        }
    }

    public void notifyStatus(final TNAOWAKEUP_REGISTER_STATUS status, final String s) {
        NAOWakeUpRegistrationListener statusListener;
        if (this.statusListener != null && (statusListener = this.statusListener) != null) {
            statusListener.onStatusChanged(status, s);
        }
    }

    /**
     * Builds platform Geofence objects from GeofenceOS entries for the given provider without
     * registering them. pdb_provider uses one entry taken through a_2.a and replaces pdbGeofence;
     * any other provider appends every entry to pendingGeofences.
     */
    public void createGeofences(String provider, List geofences) {
        if (provider.equals("pdb_provider")) {
            final GeofenceOS geofence = (GeofenceOS) a_2.a(1, geofences);
            String name = geofence.getName();
            double lat = geofence.getLat();
            double lon = geofence.getLon();
            float radius = geofence.getRadius();
            // Saved as "lat,lon,radius", for example "48.85,2.35,150.0" for a 150 m circle.
            PrefHelper.put(context, "android_pdb_metacircle",
                    lat + "," + lon + "," + radius);

            // Exit-only and never expiring; the GeofenceOS name becomes the request id later used
            // for removal.
            pdbGeofence = new Geofence.Builder().setRequestId(name).setCircularRegion(lat,
                            lon, radius).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE).build();
        } else {
            for (final GeofenceOS geofence : (List<GeofenceOS>) geofences) {
                final String name = geofence.getName();
                final double lat = geofence.getLat();
                final double lon = geofence.getLon();
                final float radius = geofence.getRadius();

                final Geofence.Builder setRequestId = new Geofence.Builder().setRequestId(name);
                // The metacircle is exit-only and its circle is also saved to preferences; every
                // other site fires on both enter and exit.
                if (Objects.equals(name, "sites_metacircle")) {

                    PrefHelper.put(context, "android_geofence_metacircle",
                            lat + "," + lon + "," + radius);

                    pendingGeofences.add(setRequestId.setCircularRegion(lat,
                                            lon, radius).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                                    .setExpirationDuration(Geofence.NEVER_EXPIRE).build());

                } else {
                    pendingGeofences.add(setRequestId.
                            setCircularRegion(lat, lon, radius).
                            setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER |
                                    Geofence.GEOFENCE_TRANSITION_EXIT).
                            setExpirationDuration(Geofence.NEVER_EXPIRE).
                            build());
                }
            }
        }
    }

    @Override
    public final void registerGPSGeofences(final ArrayList geofenceOSList, final String s) {
        registerGeofences(geofenceOSList, s);
    }

    /**
     * An empty list is rejected with a log, plus a REGISTER_ERROR status for geofences_provider
     * only. Otherwise the provider's old registrations are replaced by the list.
     */
    public void registerGeofences(final ArrayList list, final String s) {
        if (list.isEmpty()) {
            final String s2 = "No GPS Geofences to register ...";
            if (s.equals("geofences_provider")) {
                notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, s2);
            }
            Log.restricted(tag, s2);
        } else {
            resetRegisteredGeofences(s, list);
        }
    }

    /**
     * Picks which built geofences go into the request for each provider: the site geofences
     * without the metacircle, only the metacircle, or only pdbGeofence. An unrecognised provider
     * yields a builder with no geofences added.
     */
    public GeofencingRequest buildGeofencingRequest(final String s) {
        final GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        if (s.equals("geofences_provider")) {
            // With INITIAL_TRIGGER_ENTER, a device that is already inside a site when registration
            // completes gets an enter transition right away.
            builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
            for (final Object next : pendingGeofences) {
                if (!((Geofence) next).getRequestId().equals("sites_metacircle")) {
                    builder.addGeofence((Geofence) next);
                }
            }
        } else if (s.equals("metacircle_provider")) {
            for (final Object next2 : pendingGeofences) {
                if (((Geofence) next2).getRequestId().equals("sites_metacircle")) {
                    builder.addGeofence((Geofence) next2);
                }
            }
        } else {
            if (s.equals("pdb_provider")) {
                // pdbGeofence is null here only if createGeofences never ran for pdb_provider, and
                // checkPermissionsAndRegister posts no task in that case.
                builder.addGeofence(pdbGeofence);
            }
        }
        return builder.build();
    }

    // Removes the geofences previously registered for the provider before registering the new list
    public void resetRegisteredGeofences(final String provider, final List list) {
        final StringBuilder sb = new StringBuilder().append("resetRegisteredGeofences >> ")
                .append(provider);
        String s3;
        if (list != null) {
            s3 = "-> size: " + list.size();
        } else {
            s3 = "";
        }
        final String s4 = sb.append(s3).toString();
        final String tag = this.tag;
        Log.restricted(tag, s4);
        final Context context = this.context;
        if (PrefHelper.get(context, provider, "").isEmpty()) {
            if (list != null) {
                createGeofences(provider, list);
                checkPermissionsAndRegister(provider);
            }
        } else {
            // Example: a stored value "siteA,siteB,sites_metacircle" yields three ids, so the
            // metacircle sent in its own request is removed together with the sites.
            final List registered = Arrays.asList(PrefHelper.get(context, provider, "")
                    .split(","));
            try {
                context.unregisterReceiver(new GeofenceTransitionReceiver());
            } catch (Exception ex) {
                Log.restricted(tag, ex.getMessage());
            }
            // Removal is asynchronous, and the new list is registered only from the success
            // callback. On failure the old geofences stay and nothing new is added.
            geofencingClient.removeGeofences(registered)
                    .addOnSuccessListener(new OnSuccessListener() {
                        @Override
                        public void onSuccess(Object aVoid) {
                            // Clearing the stored ids first means a later reset will not try to
                            // remove these ids again.
                            PrefHelper.put(context, provider, "");
                            String s = "Geofences removed for: " + provider;
                            if (registered.contains("sites_metacircle")) {
                                s = s + ", metacircle_provider";
                            }
                            if (provider.equals("geofences_provider")) {
                                // createGeofences appends, so dropping the old site geofences here
                                // keeps old and new entries from mixing.
                                pendingGeofences.clear();
                                // A null or empty list marks a pure unregister, so UNREGISTERED is
                                // reported here instead of waiting for a registration result.
                                if (list == null || list.isEmpty()) {
                                    notifyStatus(TNAOWAKEUP_REGISTER_STATUS.UNREGISTERED, s);
                                }
                            }
                            if (list != null) {
                                createGeofences(provider, list);
                                checkPermissionsAndRegister(provider);
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // Failure is reported to statusListener only for a pure unregister of
                            // geofences_provider; a failed replacement is only logged.
                            if (provider.equals("geofences_provider")) {
                                if (list == null || list.isEmpty()) {
                                    notifyStatus(TNAOWAKEUP_REGISTER_STATUS.UNREGISTER_ERROR,
                                            "Removing geofencesGPS failed !");
                                }
                            }
                            Log.alwaysError(tag, "Removing geofencesGPS failed !");
                        }
                    });
        }
    }

    /**
     * Checks location permission, the manifest service and that something was built, then posts
     * the platform call to the main thread. Each failed check is logged, and all but the
     * missing-PDB case also report REGISTER_ERROR whatever the provider.
     */
    public void checkPermissionsAndRegister(final String s) {
        final int sdk_INT = Build.VERSION.SDK_INT;
        final String tag = this.tag;
        final Context context = this.context;
        // Android 10 and above check background location; older versions check fine location and
        // stop when it is missing.
        if (sdk_INT >= Build.VERSION_CODES.Q) {
            if (!PermissionUtils.hasPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                final String s2 = "Geofencing registration needs ACCESS_BACKGROUND_LOCATION permission ";
                Log.alwaysWarn(tag, s2);
                notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, s2);
            }
        } else if (!PermissionUtils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")) {
            final String s2 = "Geofencing registration needs ACCESS_FINE_LOCATION permission ";
            Log.alwaysWarn(tag, s2);
            notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, s2);
            return;
        }
        if (!NaoUtils.hasGeofencingService(context)) {
            final String s2 = "AndroidGeofencingService must be declared in the application Manifest.xml";
            Log.alwaysWarn(tag, s2);
            notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, s2);
        } else {
            final boolean equal = s.equals("pdb_provider");
            final String s3 = "No PDB Geofences to register ...";
            if (equal && pdbGeofence == null) {
                Log.alwaysWarn(tag, s3);
            } else {
                if (s.equals("geofences_provider") && pendingGeofences.isEmpty()) {
                    final String s4 = "No GPS Geofences to register ...";
                    notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, s4);
                    Log.alwaysWarn(tag, s4);
                    return;
                }
                // Posting runs RegisterGeofencesTask later on the main thread, after this call has
                // returned.
                new Handler(Looper.getMainLooper()).post(new RegisterGeofencesTask(this, s));
            }
        }
    }
}
