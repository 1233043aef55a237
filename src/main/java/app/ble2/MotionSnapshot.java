/*
 * Holds one moment's motion readings: a timestamp, six three-element float arrays and three
 * orientation angles.
 */
package app.ble2;

/**
 * Snapshot of motion sensor data at a given moment.
 */
public final class MotionSnapshot {

    //Timestamp
    public long timestamp = 0;

    /**
     * The arrays are allocated up front, so a fresh snapshot starts with zeroed three-element
     * arrays rather than nulls.
     */
    public float[] accelerometer = new float[3];
    public float[] gyroscope = new float[3];
    public float[] magnetometer = new float[3];

    public float[] rotationVector = new float[3];
    public float[] gravity = new float[3];
    public float[] linearAcceleration = new float[3];

    //Orientation
    public float heading = 0;
    public float pitch   = 0;
    public float roll    = 0;

    public MotionSnapshot() {
    }

    //Deep copy constructor
    public MotionSnapshot(MotionSnapshot other) {
        this.timestamp = other.timestamp;
        // Cloning gives the copy its own arrays, so later writes into the source's arrays do not
        // show up here; the float elements need no further copying.
        this.accelerometer = other.accelerometer.clone();
        this.gyroscope = other.gyroscope.clone();
        this.magnetometer = other.magnetometer.clone();
        this.rotationVector = other.rotationVector.clone();
        this.gravity = other.gravity.clone();
        this.linearAcceleration = other.linearAcceleration.clone();
        this.heading = other.heading;
        this.pitch = other.pitch;
        this.roll = other.roll;
    }
}
