package app.ble;

/**
 * The BLE sensor's periodic task: asks its state handler to deliver the buffered measurements
 * (message 1) and to post this task again after the scan interval (message 8).
 */
public final class BleTask extends SensorTask {
    public final BleSensor sensor;

    public BleTask(BleSensor sensor) {
        this.sensor = sensor;
    }

    @Override
    public final void run() {
        BleSensor.StateHandler handler = BleSensor.stateHandler;
        if (handler != null) {
            handler.sendEmptyMessage(1);
            handler.sendEmptyMessage(8);
        }
    }
}
