/*
 * Observes the Resource produced for the BLE/NFC check and drives the loading indicator and alerts
 * from its status. On a successful result with a non-empty collection, it checks NFC support and
 * permission first, then NFC and BLE enablement, and logs each result through actionQueue2.
 * Depending on those results it shows an alert or asks the activity to check Bluetooth and
 * location services. A null or empty collection, or a status other than SUCCESS or LOADING, only
 * logs and hides the indicator.
 */
package com.jalletia.one.view.activity;

import com.assaabloy.mobilekeys.api.ble.BleSupportHelper;
import com.assaabloy.mobilekeys.api.hce.NfcSupportHelper;
import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ble.ui.StringRes;
import rx.EventChannel;
import res.StringResIds;
import app.dialog.AlertDialogFragment;

/** @noinspection ALL*/
public final class NfcBleStateObserver implements Function1 {
    public final MainActivity activity;
    public NfcBleStateObserver(MainActivity activity) { this.activity = activity; }
    @Override
    public final Object invoke(Object value) {
        MainActivity activity = this.activity;
        EventChannel eventChannel = activity.actionQueue2;
        // The cast assumes the observed value is a Resource whose data, on success, is a
        // Collection.
        Resource resource = (Resource) value;
        Status status = resource.getStatus();
        switch (status) {
            // Example: with NFC supported and permitted but both NFC and BLE off, the combined
            // alert appears and the Bluetooth and location checks run. With NFC on, both the alert
            // and the checks are skipped. Without NFC support or permission, the checks always
            // run, and the BLE-off alert appears only when BLE is disabled. Each alert uses its
            // own fragment tag, ending in .1 for the combined case and .2 for the BLE-only case.
            case SUCCESS: BaseActivity.hideLoading(activity, 3); Collection data = (Collection) resource.getData(); if (data != null && !data.isEmpty()) { boolean nfcSupported = NfcSupportHelper.supportsNfc(activity); eventChannel.debug(new NfcStateLog(nfcSupported)); boolean bleAndNfcPermissionsGranted = NfcSupportHelper.hasNfcPermission(activity); eventChannel.debug(new BleNfcPermissionLog(bleAndNfcPermissionsGranted)); if (nfcSupported && bleAndNfcPermissionsGranted) { boolean nfcEnabled = NfcSupportHelper.isNfcEnabled(activity); eventChannel.debug(new BleNfcValidationLog(nfcEnabled, 0)); boolean bleEnabled = BleSupportHelper.isBleEnabled(activity); System.currentTimeMillis(); System.currentTimeMillis(); eventChannel.debug(new BleStateLogger(bleEnabled)); if (!nfcEnabled && !bleEnabled) { AlertDialogFragment.AlertDialogFactory.INSTANCE.createWithListener(activity.getString(StringResIds.title_alert), activity.getString(StringRes.error_ble_or_nfc_turned_off), activity.getString(StringResIds.okay), null, 0, 0, null).show(activity.getSupportFragmentManager(), "MainActivity.checkBleOrNfcStateInternal.1"); } if (!nfcEnabled) { activity.checkBluetoothEnabled(); activity.checkLocationServices(); } } else { activity.checkBluetoothEnabled(); activity.checkLocationServices(); boolean bleSupported = BleSupportHelper.isBleEnabled(activity); System.currentTimeMillis(); System.currentTimeMillis(); if (!bleSupported) { AlertDialogFragment.AlertDialogFactory.INSTANCE.createWithListener(activity.getString(StringResIds.title_alert), activity.getString(StringRes.error_ble_turned_off), activity.getString(StringResIds.okay), null, 0, 0, null).show(activity.getSupportFragmentManager(), "MainActivity.checkBleOrNfcStateInternal.2"); } } } else { eventChannel.debug(new ConnectionLogMessage(0)); } break;
            // LOADING is the only status that shows the indicator; every other status hides it
            // using the same argument.
            case LOADING: BaseActivity.showLoading(activity, 3); break;
            default: eventChannel.debug(new BleErrorSupplier(0)); BaseActivity.hideLoading(activity, 3); break;
        }
        return Unit.INSTANCE;
    }
}
