/*
 * Re-registers geofence monitoring when a broadcast arrives. It first marks the device as outside
 * the geofence area. If geofences may be registered and a geofencing service exists, it re-enables
 * on-site wake-up when wake-up is on and a notifier class name is stored. When a PDB provider is
 * configured and the stored app key is long enough, it requests a location through a
 * PdbLocationResponseListener bound to the GeofenceManager, an empty list and the key. Failures of
 * that request are reported to the manager as REGISTER_ERROR.
 */
package com.telmeno.models;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.naosdk.api.external.NAOServicesConfig;
import com.telmeno.naosdk.api.external.TNAOWAKEUP_REGISTER_STATUS;

import java.util.ArrayList;

import app.location.GeofenceManager;
import location.PagingItemMapperTwo;
import app.location.PdbLocationResponseListener;
import app.location.WakeUpScanManager;

import app.nao.NaoUtils;

import sensors.AlertDialogStyle;

public class RegisterGeofenceGPSReceiver extends BroadcastReceiver{
	public final String logTag = this.getClass().getName();
	@Override
	public void onReceive(Context context, Intent intent) {

		final ContextWrapper wrapper = new ContextWrapper(context);
		WakeUpScanManager wakeUpScanManager;
		// Reset before any check, so the flag is false even when none of the registration steps
		// below runs.
		PrefHelper.put(context, "inside_geofence_area", false);
		Log.logDebugLine(context, this.logTag + " RegisterGeofenceGPSReceiver");
		wakeUpScanManager = (new WakeUpScanManager(context));
		
		if (AlertDialogStyle.canRegisterGeofences(wrapper)) {
			GeofenceManager geofenceManager = new GeofenceManager(context);
			final boolean hasGeofencingService = NaoUtils.hasGeofencingService(geofenceManager.context);
			// The empty default means a missing preference counts as no provider.
			final boolean hasSitesProvider = !PrefHelper.get(geofenceManager.context, "geofences_provider", "").isEmpty();
			final boolean hasPdbProvider = !PrefHelper.get(geofenceManager.context, "pdb_provider", "").isEmpty();
			if (hasGeofencingService) {
				// Nothing is registered unless PDB geofences or wake-up need it, and the sites
				// provider only appears in the log.
				if (hasPdbProvider || wakeUpScanManager.isWakeUpEnabled()) {
	                Log.restricted(this.logTag, "geofencing enabled, siteGeofences : " + hasSitesProvider + " - pdbGeofence : " + hasPdbProvider);
					if (wakeUpScanManager.isWakeUpEnabled()) {
						try {
							String temp_s =  PrefHelper.get(context, "[naosdk]wake_up_notifier", null);
							if (temp_s != null) {
								// An unknown class name is caught below, which skips only the
								// wake-up step while the PDB step still runs.
								Class<?> temp_class = Class.forName(temp_s);
								NAOServicesConfig.enableOnSiteWakeUp(context,
										PrefHelper.getSecure(context, "[naosdk]logs_app_key", null),
										temp_class,
										null);
							}
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
						}
					}
					if (hasPdbProvider) {
						String appKey = PrefHelper.getSecure(context, "[naosdk]logs_app_key", null);
						// A key of length 2 or less is skipped, while length 3 proceeds.
						if (appKey != null && appKey.length() > 2) {
							Context context2 = geofenceManager.context;
							String tag = geofenceManager.tag;
							Log.restricted(tag, "getAndMonitorGeofencePdbListFromKey");
							ArrayList list = new ArrayList<>();
							if (appKey.length() > 2) {
								try {
									// The request runs only when getExternalFilesDir returns a
									// directory for ".nao" and the pdbs_size_overload preference
									// read with this key is true.
									if (context2.getExternalFilesDir(".nao") != null
											&& PrefHelper.get(context2, "pdbs_size_overload", appKey, false)) {
										PagingItemMapperTwo client = new PagingItemMapperTwo(context2);
										client.requestLocation(new PdbLocationResponseListener(geofenceManager, list, appKey));
									}
								} catch(UnsatisfiedLinkError e){
									geofenceManager.notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, e.toString());
									Log.alwaysWarn(tag, "UnsatisfiedLinkError getGeofenceGPS");
								} catch (Exception e) {
									geofenceManager.notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR,e.toString());
									Log.alwaysWarn(tag,e.toString());
								}
							}
						}
					}
				}
			}
			
		}
	}
}
