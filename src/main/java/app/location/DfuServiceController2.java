/*
 * Tracks Nordic DFU firmware-update jobs so that each one runs on its own DFU service class from a
 * fixed pool of five, and relays progress and outcome to a BeaconConfClient. The single shared
 * instance fills the pool on the first getInstance call. Callers ask getUnusedServiceClass for a
 * free class and record controllers in activeControllers, keyed first by class and then by device
 * address. DfuProgressListener receives the library callbacks and forwards percentages. On
 * completion, abort or error it calls stopExecution to free the device's slot before reporting to
 * the client.
 */
package app.location;

import android.content.Context;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.fota.service.BeaconConfClient;
import com.telmeno.naosdk.gatt.DfuService;
import com.telmeno.naosdk.gatt.DfuService1;
import com.telmeno.naosdk.gatt.DfuService2;
import com.telmeno.naosdk.gatt.DfuService3;
import com.telmeno.naosdk.gatt.DfuService4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceController;

public final class DfuServiceController2 {
    /**
     * Static pool of DFU service classes that stays empty until getInstance first creates the
     * instance. Because the adds run only in that branch, each class is held once.
     */
    public static final ArrayList serviceClasses;
    /**
     * Lazily created singleton; getInstance is the only code here that assigns it.
     */
    public static DfuServiceController2 instance;
    public Context context;
    // Service class -> (device address -> DfuServiceController)
    public final HashMap activeControllers;
    /**
     * Receives progress, completion and error reports. The listener uses it without a null check,
     * so it must be assigned before any DFU callback arrives.
     */
    public BeaconConfClient beaconConfClient;
    /**
     * Single listener holding a back-reference to this controller, so its callbacks can call
     * stopExecution and reach beaconConfClient.
     */
    public final DfuProgressListener progressListener;

    static {
        serviceClasses = new ArrayList<>();
    }

    public DfuServiceController2() {
        activeControllers = new HashMap();
        progressListener = new DfuProgressListener(this);
    }

    /**
     * Creates the instance and fills the pool on the first call only; later calls return the same
     * object without adding classes again.
     */
    public static DfuServiceController2 getInstance() {
        if (instance == null) {
            instance = new DfuServiceController2();
            serviceClasses.add(DfuService.class);
            serviceClasses.add(DfuService1.class);
            serviceClasses.add(DfuService2.class);
            serviceClasses.add(DfuService3.class);
            serviceClasses.add(DfuService4.class);
        }
        return instance;
    }

    // Returns the first DFU service class that has no active controllers, or null if all are in use
    public synchronized Class getUnusedServiceClass() {
        ArrayList tmpArray;
        // Works on a copy so the shared pool is never modified; removing a class here only marks
        // it as taken for this call.
        tmpArray = new ArrayList(serviceClasses);

        // stopExecution drops a key once its address map empties, so a class counts as busy while
        // any device remains under it. Example: with DfuService and DfuService2 in use, the copy
        // keeps DfuService1, DfuService3 and DfuService4, and DfuService1 is returned.
        for (Map.Entry entry : (java.util.Set<Map.Entry>) activeControllers.entrySet()) {
            // Stops early once every pooled class has been ruled out; the method then returns
            // null.
            if (tmpArray.isEmpty()) {
                break;
            }
            Log.restricted("DfuServiceController", "getUnusedServiceClass >> class is use: " + entry.getKey());
            tmpArray.remove(entry.getKey());
        }


        if (!tmpArray.isEmpty()) {
            Log.restricted("DfuServiceController", "getUnusedServiceClass >> return: " + tmpArray.get(0));
            return (Class) tmpArray.get(0);
        }

        return null;
    }

    /**
     * Removes the device address from whichever service class holds it, aborting that controller
     * first when abort is true. A class whose address map becomes empty is dropped from
     * activeControllers, which makes it available again to getUnusedServiceClass. An unknown
     * address changes nothing, and any exception is caught and logged.
     */
    public void stopExecution(final String address, final boolean abort) {
        try {
            Log.restricted("DfuServiceController", "stopExecution :" + address + " - " + abort);
            for (Iterator iterator = activeControllers.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iterator.next();

                if (!((HashMap) entry.getValue()).containsKey(address)) {
                    continue;
                }

                if (abort) {
                    // A failing abort is only logged; the address is still removed below.
                    try {
                        ((DfuServiceController) ((HashMap) entry.getValue()).get(address)).abort();
                    } catch (Exception e) {
                        Log.alwaysError("DfuServiceController", "stopExecution >> abortExecution - exp on device: " + address + "\n" + e);
                    }
                }

                ((HashMap) entry.getValue()).remove(address);
                if (((HashMap) entry.getValue()).entrySet().isEmpty()) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // the entry set is being walked.
                    iterator.remove();
                }
            }
        } catch (Exception ex) {
            Log.restricted("DfuServiceController", "abortExecution >> " + ex.getMessage());
        }
    }

    public final class DfuProgressListener extends DfuProgressListenerAdapter {
        public final DfuServiceController2 controller;

        public DfuProgressListener(final DfuServiceController2 dfuController) {
            controller = dfuController;
        }

        @Override
        public void onDeviceConnecting(String deviceAddress) {
            Log.restricted("DfuServiceController", "onDeviceConnecting : " + deviceAddress);
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            Log.restricted("DfuServiceController", "onDeviceDisconnecting : " + deviceAddress);
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            Log.alwaysWarn("DfuServiceController", "onDfuProcessStarting : " + deviceAddress);
        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            Log.restricted("DfuServiceController", "onEnablingDfuMode : " + deviceAddress);
        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            Log.restricted("DfuServiceController", "onProgressChanged : " + deviceAddress + "(" + percent + "%)");
            // Only the address and percentage reach the client; speed and part counts are ignored.
            controller.beaconConfClient.onDfuProgress(deviceAddress, percent);
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {
            Log.restricted("DfuServiceController", "onFirmwareValidating : " + deviceAddress);
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            Log.alwaysWarn("DfuServiceController", "onDfuCompleted : " + deviceAddress);
            // Frees the service class slot without aborting, because the job has already finished,
            // and then tells the client.
            controller.stopExecution(deviceAddress, false);
            controller.beaconConfClient.onDfuComplete(deviceAddress);
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            Log.alwaysWarn("DfuServiceController", "onDfuAborted : " + deviceAddress);
            // Same cleanup as on completion, but the client is told about an error.
            controller.stopExecution(deviceAddress, false);
            controller.beaconConfClient.onDfuError(deviceAddress);
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            Log.alwaysError("DfuServiceController", "onError : " + deviceAddress + " --> " + message);
            // Same cleanup as on abort; the error code, type and message are only logged.
            controller.stopExecution(deviceAddress, false);
            controller.beaconConfClient.onDfuError(deviceAddress);
        }
    }
}
