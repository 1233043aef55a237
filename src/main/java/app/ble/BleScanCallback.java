/*
 * Receives Android BLE scan callbacks for a sensor and turns them into buffered measurements and
 * lifecycle messages. Each scan result is posted to the sensor's workHandler, and that thread
 * records it with addMeasurement and adjusts the scan interval. Batch results are only logged.
 * Scan failures lead to recovery steps: a registration failure under advanced control clears
 * queued state messages and may switch Bluetooth off, an already-started failure calls
 * resetBleScan, and an internal error calls reset. The static BleSensor.stateHandler is shared
 * with the sensor's looper thread and is null until that thread has started.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;
import android.os.Build;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.managers.NaoServiceManager;

import java.util.List;

public final class BleScanCallback extends ScanCallback
{
    /**
     * Sensor whose buffer, handlers and scan interval this callback updates. It is fixed at
     * construction.
     */
    public final BleScanSensor sensor;

    public BleScanCallback(BleScanSensor sensor)
    {
        super();
        this.sensor = sensor;
    }

    @Override
    public final void onBatchScanResults(List<ScanResult> results)
    {
        // Batched results are not recorded. Measurements arrive only through onScanResult.
        Log.alwaysWarn(sensor.logTag, "BLE Scan : onBatchScanResults ..........................");
    }

    @Override
    public final void onScanFailed(int errorCode)
    {
        Log.writeToLog(sensor.logTag, "BLE Scan : onScanFailed with code : " + errorCode);
        Log.logDebugLine(sensor.context, sensor.logTag + " >> onScanFailed >> errorCode: " + errorCode);
        if (errorCode == SCAN_FAILED_APPLICATION_REGISTRATION_FAILED) // Fails to start scan as the app cannot be registered.
        {
            int sdkVersion = Build.VERSION.SDK_INT;
            // This runs only with advanced control and a live looper. It drops any queued start
            // (2), stop (5), reschedule (8) and clear (7) messages, then queues a single clear.
            if (BleSensor.stateHandler != null && sensor.advancedControl)
            {
                BleSensor.stateHandler.removeMessages(5);
                BleSensor.stateHandler.removeMessages(2);
                BleSensor.stateHandler.removeMessages(8);
                BleSensor.stateHandler.removeMessages(7);
                BleSensor.stateHandler.sendEmptyMessage(7);

                // disable Bluetooth
                if ((sdkVersion < Build.VERSION_CODES.S) || (sensor.context.getApplicationContext().checkSelfPermission("android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED))
                {
                    // This line is reached before Android 12 (S), or when BLUETOOTH_CONNECT is
                    // granted, which disabling the adapter requires from S on.
                    Log.writeToLog(sensor.logTag, "BLE Scan : onScanFailed with code : going to disable BluetoothAdapter.getDefaultAdapter()");
                    BluetoothAdapter.getDefaultAdapter().disable();
                }
            }
        }

        if (errorCode == SCAN_FAILED_ALREADY_STARTED) // Fails to start scan as BLE scan with the same settings is already started by the app.
        {
            sensor.resetBleScan();
        }
        else if (errorCode == SCAN_FAILED_INTERNAL_ERROR) // Fails to start scan due to an internal error.
        {
            sensor.reset();
        }
    }

    @Override
    public final void onScanResult(int callbackType, final ScanResult scanResult)
    {
        // The first-measurement line is logged only while receivedScan is false. It is set on the
        // callback thread, before the post.
        if( !sensor.receivedScan ) // first measurement received from the sensor
        {
            Log.logDebugLine(sensor.context, sensor.logTag + ">> BLE Scan : success, first measurement received from the sensor");
            sensor.receivedScan = true;
        }
        // Recording and interval changes run on the scan result thread. Results are therefore
        // handled one at a time in arrival order, and the callback itself returns at once.
        sensor.workHandler.post(new Runnable()
        {
            @Override
            public final void run()
            {
                sensor.lastScanTime = System.currentTimeMillis();
                final ScanResult result = scanResult;
                String deviceAddress = result.getDevice().getAddress();
                long timeStamp = System.currentTimeMillis();
                sensor.addMeasurement(deviceAddress, result.getRssi(), result.getScanRecord().getBytes(), timeStamp);

                if (NaoServiceManager.getService().getNaoContext().e.isCurrentBeaconConfMissionInProgress())
                {
                    // During a beacon configuration mission the interval becomes 50 ms; otherwise
                    // it is 1100 ms. scheduleDelayed is called only when the value actually
                    // changes, so a stream of results in the same mode does not keep rescheduling.
                    if (sensor.scanIntervalMs != 50) // time to switch to the higher frequency
                    {
                        sensor.scanIntervalMs = 50;
                        sensor.scheduleDelayed(50);              
                    }
                }
                else
                {
                    if (sensor.scanIntervalMs != 1100) // time to switch back to normal frequency
                    {
                        sensor.scanIntervalMs = 1100;
                        sensor.scheduleDelayed(1100);
                    }                           
                }
            }
        });
    }
}
