/*
 * Runs a SensorWorker for cell-tower data on its own looper thread, which the constructor starts.
 * run() installs two handlers on that thread. The inherited handler carries CellInfoPollTask
 * chains, and the static CellInfoHandler receives the numbered commands sent by isReady,
 * initialize, quitWorker and reset. State 2 means polling: command 2 starts a poll chain, commands
 * 5 and 6 go through stopSensor, and deliverCellInfo pushes the serialized measurement to the
 * observer and empties it. messageHandler stays null until the worker thread reaches run(), and
 * commands sent before that are skipped.
 */
package sensors;

import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import app.ble2.CellInfoMeasurement;
import app.ble2.SensorWorker;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.SensorConfigParam;
import com.telmeno.naosdk.api.TSENSORTYPE;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class CellInfoSensor extends SensorWorker {
    /**
     * Static, so the last worker thread to reach run() overwrites it, and commands from any
     * instance go to that thread's handler.
     */
    public static CellInfoHandler messageHandler;
    /**
     * Delay in milliseconds between polls. It is also the delay before the first poll once polling
     * starts.
     */
    public final long pollIntervalMs = 5000L;
    public TelephonyManager telephonyManager;
    public final CellInfoMeasurement cellInfoData;

    public static final class CellInfoHandler extends Handler {
        /**
         * Weak, so the static handler itself holds no strong reference to the sensor. A cleared
         * reference makes handleMessage drop the message.
         */
        public WeakReference<CellInfoSensor> ownerRef;

        // Messages: 1 deliver, 2 start polling, 5 stop, 6 reset, 7 quit worker.
        @Override
        public final void handleMessage(Message message) {
            CellInfoSensor sensor = ownerRef.get();
            if (message == null || sensor == null) {
                return;
            }
            int what = message.what;
            if (what == 1) {
                synchronized (sensor.cellInfoData) {
                    CellInfoSensor.deliverCellInfo(sensor);
                }
            } else if (what != 2) {
                if (what == 5) {
                    sensor.stopSensor();
                } else if (what == 6) {
                    Log.restricted(sensor.logTag, "reset lvl1");
                    // Reset restarts only a running sensor. stopSensor leaves state 1, so the
                    // inner check passes and a fresh chain starts one interval later.
                    if (sensor.state == 2) {
                        sensor.stopSensor();
                        if (sensor.state != 2) {
                            sensor.state = 1;
                            sensor.handler.postDelayed(new CellInfoPollTask(sensor), sensor.pollIntervalMs);
                            // State becomes 2 right after posting and before the delayed task
                            // runs, so the first poll sees 2 and keeps the chain going.
                            sensor.state = 2;
                            sensor.mode = 0;
                        }
                    }
                } else if (what == 7) {
                    sensor.forwardToSuper();
                }
            } else if (sensor.state != 2) {
                sensor.state = 1;
                sensor.handler.postDelayed(new CellInfoPollTask(sensor), sensor.pollIntervalMs);
                sensor.state = 2;
                sensor.mode = 0;
            }
        }
    }

    /**
     * Starts the looper thread first, then stores the context (state 1) or marks a null context
     * with -1. Finally it fetches the TelephonyManager and an empty measurement list.
     */
    public CellInfoSensor(ContextWrapper context, ISensorObserver observer) {
        this.logTag = "[CellInfo]";
        this.observer = observer;
        this.worker = new Thread(this);
        worker.setName("CELL_INFO_ID_Thread");
        worker.start();
        this.state = 0;
        if (context == null) {
            this.state = -1;
        } else {
            this.context = context;
            this.state = 1;
        }
        this.telephonyManager = (TelephonyManager) this.context.getApplicationContext().getSystemService("phone");
        this.cellInfoData = new CellInfoMeasurement();
        ArrayList arrayList = new ArrayList();
        this.cellInfoData.cellInfos = arrayList;
        arrayList.clear();
    }

    /**
     * Runs under the measurement's lock and does anything only in state 2. It sends the data and
     * records the gap since the last delivery in samples; the very first delivery only stores
     * lastTime. Example: deliveries at 1000 and 6000 add 5000. A next one at 40000 adds 34000, and
     * since 40000 > 6000 + 30000 it logs "nothing since 34000ms".
     */
    public static void deliverCellInfo(CellInfoSensor sensor) {
        CellInfoMeasurement measurement = sensor.cellInfoData;
        synchronized (measurement) {
            if (sensor.state == 2) {
                ISensorObserver observer = sensor.observer;
                if (observer != null) {
                    observer.notifyOfNewData(TSENSORTYPE.CELLINFO, sensor.cellInfoData.serialize());
                    synchronized (sensor.samples) {
                        long currentTimeMillis = System.currentTimeMillis();
                        ArrayList cellInfos = sensor.cellInfoData.cellInfos;
                        Log.restricted(sensor.logTag, "*************** cellInfoMeas : " + (cellInfos == null ? 0 : cellInfos.size()));
                        long previous = sensor.lastTime;
                        String s;
                        if (previous == 0) {
                            sensor.lastTime = currentTimeMillis;
                        } else {
                            sensor.samples.add(Integer.valueOf((int) (currentTimeMillis - previous)));
                        }
                        if (sensor.lastTime != 0 && currentTimeMillis > sensor.lastTime + 30000) {
                            s = "delivery completed nothing since " + (currentTimeMillis - sensor.lastTime) + "ms";
                            sensor.logSummary(s);
                        } else if (sensor.samples.size() > sensor.timeoutSec) {
                            s = "delivery completed more than " + sensor.timeoutSec;
                            sensor.logSummary(s);
                        }
                        sensor.lastTime = currentTimeMillis;
                    }
                }
                // The list is emptied even when there is no observer, so entries do not build up
                // while running.
                ArrayList arrayList = sensor.cellInfoData.cellInfos;
                if (arrayList != null) {
                    arrayList.clear();
                }
            }
        }
    }

    /**
     * Lets the handler thread reach the inherited quitWorker, since this class overrides
     * quitWorker to post command 7 instead.
     */
    public final void forwardToSuper() {
        super.quitWorker();
    }

    @Override
    public final void finalize() {
        this.state = 0;
        this.context = null;
        this.telephonyManager = null;
    }

    @Override
    public final boolean isActive() {
        // 5 is TelephonyManager.SIM_STATE_READY.
        return this.telephonyManager.getSimState() == 5 && cellInfoData != null;
    }

    @Override
    public final boolean isReady() {
        // Despite its name, this starts polling by posting command 2. It returns false only when
        // the worker thread has not yet created the handler.
        Handler handler = CellInfoSensor.messageHandler;
        if (handler == null) {
            return false;
        }
        handler.sendEmptyMessage(2);
        return true;
    }

    @Override
    public final boolean isRunning() {
        return this.state == 2;
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void initialize() {
        // Acts as a stop: it posts command 5 unless one is already pending. It then waits up to 10
        // × 20 ms = 200 ms for state to leave 2 and 3, returning early once it does or on
        // interrupt.
        Handler handler = CellInfoSensor.messageHandler;
        if (handler != null && !handler.hasMessages(5)) {
            CellInfoSensor.messageHandler.sendEmptyMessage(5);
        }
        int index = 0;
        while (index < 10) {
            try {
                int state = this.state;
                if (state != 2 && state != 3) {
                    return;
                }
                Thread.sleep(20);
                index++;
            } catch (InterruptedException unused) {
                return;
            }
        }
    }

    @Override
    public final void quitWorker() {
        // A pending command 7 suppresses another. The handler then calls the superclass quitWorker
        // on the worker thread.
        Handler handler = CellInfoSensor.messageHandler;
        if (handler == null || handler.hasMessages(7)) {
            return;
        }
        CellInfoSensor.messageHandler.sendEmptyMessage(7);
    }

    @Override
    public final void reset() {
        super.reset();
        Log.alwaysWarn(this.logTag, "Reset Cell Info sensors from native .....");
        Handler handler = CellInfoSensor.messageHandler;
        if (handler != null) {
            // Removing before sending keeps at most one reset command queued.
            handler.removeMessages(6);
            CellInfoSensor.messageHandler.sendEmptyMessage(6);
        }
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void run() {
        // Worker thread body: it binds both handlers to this thread's looper, then blocks in
        // Looper.loop until the looper quits.
        Looper.prepare();
        this.looper = Looper.myLooper();
        this.handler = new Handler(this.looper);
        Log.restricted(this.logTag, "Cell Info Looper.prepare() ");
        CellInfoHandler cellInfoHandler = new CellInfoHandler();
        cellInfoHandler.ownerRef = new WeakReference<>(this);
        CellInfoSensor.messageHandler = cellInfoHandler;
        this.mode = -1;
        Looper.loop();
    }

    @Override
    public final void setConfigParam(SensorConfigParam sensorConfigParam) {
    }

    @Override
    public final void start() {
        super.start();
        Log.alwaysWarn(this.logTag, "Starting Cell Info sensors from native .....");
        switchMode(0);
    }

    @Override
    public final void stop() {
        super.stop();
        Log.alwaysWarn(this.logTag, "Stoping Cell Info sensors from native .....");
        switchMode(1);
    }

    public final void stopSensor() {
        // Reached on the worker thread through commands 5 and 6. Ending in state 1 lets command 2
        // start a new chain later.
        Log.restricted(this.logTag, "stopSensorImpl");
        Handler handler = CellInfoSensor.messageHandler;
        if (handler != null) {
            // Pending polls sit on the sensor's own handler and are cleared below, so a restart
            // leaves one poll chain.
            handler.removeMessages(1);
            CellInfoSensor.messageHandler.removeMessages(4);
            CellInfoSensor.messageHandler.removeMessages(3);
            CellInfoSensor.messageHandler.removeMessages(6);
            CellInfoSensor.messageHandler.removeMessages(5);
        }
        clearHandler();
        this.mode = 1;
        this.state = 1;
    }
}
