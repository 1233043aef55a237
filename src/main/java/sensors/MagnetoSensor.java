/*
 * Registers one or two Sensors with a MagnetoSensorHost and unregisters them again. isReady
 * registers the primary sensor, setting state 2 and mode 0, and then any secondary sensor.
 * initialize unregisters both from the host's SensorManager and sets state and mode to 1. run()
 * only prepares and loops a Looper, and pause, resume, setPowerMode and setConfigParam do nothing.
 */
package sensors;

import android.hardware.Sensor;
import android.os.Looper;

import app.ble2.SensorWorker;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.SensorConfigParam;
import com.telmeno.naosdk.api.TSENSORPOWERMODE;

public final class MagnetoSensor extends SensorWorker {
    public Sensor primarySensor;
    public MagnetoSensorHost sensorHost;
    public Sensor secondarySensor;

    public MagnetoSensor() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final boolean isRunning() {
        return this.state == 2;
    }

    @Override
    public final void reset() {
        super.reset();
        // Only a running sensor in mode 0 is cycled through mode 1 and back to 0.
        if (this.state == 2 && this.mode == 0) {
            switchMode(1);
            switchMode(0);
        }
    }

    @Override
    public final void start() {
        super.start();
        Log.alwaysWarn(MagnetoSensor.class.getName(), "Starting Mems Magneto sensors from native .....");
        switchMode(0);
    }

    @Override
    public final void stop() {
        super.stop();
        Log.alwaysWarn(MagnetoSensor.class.getName(), "Stoping Mems Magneto sensors from native .....");
        switchMode(1);
    }

    @Override
    public final void resume() {
    }

    @Override
    public final boolean isReady() {
        // Always returns true, even with no host or sensors. State becomes 2 only when the primary
        // sensor was registered, while the secondary is registered whenever host and secondary
        // exist.
        MagnetoSensorHost host = this.sensorHost;
        if (host != null) {
            Sensor sensor = this.primarySensor;
            if (sensor != null) {
                host.registerSensor(sensor);
                this.state = 2;
                this.mode = 0;
            }
        }
        if (host == null || this.secondarySensor == null) {
            return true;
        }
        host.registerSensor(this.secondarySensor);
        this.mode = 0;
        return true;
    }

    @Override
    public final void run() {
        Looper.prepare();
        this.looper = Looper.myLooper();
        this.mode = 1;
        Looper.loop();
    }

    @Override
    public final void setPowerMode(TSENSORPOWERMODE tsensorpowermode) {
    }

    @Override
    public final void initialize() {
        // Missing host or sensors are skipped, but state and mode are reset to 1 regardless.
        MagnetoSensorHost host = this.sensorHost;
        if (host != null && this.primarySensor != null) {
            host.sensorManager.unregisterListener(host, this.primarySensor);
        }
        if (host != null && this.secondarySensor != null) {
            host.sensorManager.unregisterListener(host, this.secondarySensor);
        }
        this.state = 1;
        this.mode = 1;
    }

    @Override
    public final boolean isActive() {
        // Depends on context having been set, since it queries the system sensor service through
        // it.
        return this.context.getSystemService("sensor") != null;
    }

    @Override
    public final void finalize() {
        // When the object is collected, initialize unregisters any listeners still attached
        // through the host.
        initialize();
    }

    @Override
    public final void setConfigParam(SensorConfigParam sensorConfigParam) {
    }
}
