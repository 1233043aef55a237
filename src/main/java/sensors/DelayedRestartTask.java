/*
 * Runnable that, only if the BLE sensor still has a start pending, clears that flag and calls
 * scheduleTimeDown.
 */
package sensors;

import app.ble.BleScanSensor;

public final class DelayedRestartTask implements Runnable {
    public final BleScanSensor sensor;

    public DelayedRestartTask(BleScanSensor sensor) {
        this.sensor = sensor;
    }

    @Override
    public final void run() {
        BleScanSensor sensor = this.sensor;
        if (sensor.bleStartPending) {
            sensor.bleStartPending = false;
            sensor.scheduleTimeDown();
        }
    }
}
