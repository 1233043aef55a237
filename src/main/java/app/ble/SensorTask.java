package app.ble;

/**
 * The periodic work of a sensor, which SensorWorker.scheduleDelayed posts on the sensor's handler.
 */
public abstract class SensorTask implements Runnable {
}
