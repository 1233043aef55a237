// Stand-in for the NAO location SDK's magnetometer host (not served): only the members the app
// calls, written from its callers. It registers the sensors and keeps no readings.
package sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class MagnetoSensorHost implements SensorEventListener {
    public SensorManager sensorManager;

    public void registerSensor(Sensor sensor) {
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
