/*
 * Base for sensor workers driven through ISensorProxy, which run a SensorTask on the Handler and
 * Looper held in fields. Subclasses supply isReady and initialize, which switchMode calls.
 * scheduleDelayed reposts the task, clearHandler drops all pending work, and logSummary reports
 * the collected integer samples and then empties them. stop and quitWorker both clear the handler
 * and log a summary; quitWorker also resets lastTime and quits the looper.
 */
package app.ble2;

import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import app.ble.SensorTask;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.ISensorProxy;
import com.telmeno.naosdk.api.SensorConfigParam;
import com.telmeno.naosdk.api.TSENSORPOWERMODE;

import java.util.ArrayList;

public abstract class SensorWorker extends ISensorProxy implements Runnable {

    public ContextWrapper context;
    public String logTag = "[" + getClass().getSimpleName() + "]";

    /**
     * Final and false, so this flag reads false for every worker.
     */
    public final boolean supported = false;
    public int mode = 1;
    public int status = -1;

    public final ArrayList<Integer> samples = new ArrayList<>();
    public ISensorObserver observer;
    public SensorTask task;
    public Thread worker;
    public Handler handler;
    public Looper looper;
    public long lastTime = 0;
    public int sensorType;
    public final int maxSamples = 120;

    public SensorWorker () {
        super();
    }

    @Override
    public void setConfigParam(SensorConfigParam sensorConfigParam) {
        // nothing so far
    }

    @Override
    public void setPowerMode(TSENSORPOWERMODE powerMode) {
        // nothing so far
    }

    @Override
    public void start() {
        Log.logDebugLine(context, logTag + " >> Starting sensor from native .....");
    }

    /**
     * Pending work is dropped before the summary is logged.
     */
    @Override
    public void stop() {
        clearHandler();
        logSummary(" >> Stoping sensor from native ..... " + logTag + "delivery completed");
    }

    @Override
    public void reset() {
        Log.logDebugLine(context, logTag + " >> Reset sensor from native .....");
    }

    public abstract boolean isReady();

    public abstract void initialize();

    public final void switchMode(int mode) {
        // Only react when the requested mode differs from the current one
        switch (mode) {
            // Resets status to 0 and calls isReady, whose result is discarded.
            case 0:
                if (this.mode != 0) {
                    this.status = 0;
                    this.isReady();
                }
                break;
            // Resets status to 0 and runs initialize; this case falls into the empty default,
            // which adds nothing.
            case 1:
                if (this.mode != 1) {
                    this.status = 0;
                    this.initialize();
                }
            default: break;
        }
    }

    /**
     * Removing first leaves at most one pending run of the task, delayed by the given
     * milliseconds; this does nothing while no handler is set.
     */
    public final void scheduleDelayed(long lastTimeWindowTimeMs) {
        if (this.handler != null) {
            this.handler.removeCallbacks(task);
            this.handler.postDelayed(task, lastTimeWindowTimeMs);
        }
    }

    /**
     * Holding the samples lock while summing and clearing keeps other threads from changing the
     * list during the summary. The average uses integer division, so samples 3, 4 and 6 give a sum
     * of 13 and an average of 4. A logging failure is caught, so the list is still cleared and
     * each summary covers only samples since the previous one.
     */
    public void logSummary(String message) {
        synchronized (samples) {
            int sum = 0;
            for (int v : samples) {
                sum += v;
            }

            int avg = samples.size() > 0 ? sum / samples.size() : 0;

            try {
                Log.logDebugLine(context, logTag + message + " [STATUS] sum (" + sum + ") with (" + samples.size() + " meas)" + avg);

            } catch (Exception e) {
                Log.alwaysWarn("DBG__", "logDebugLine failed with error : " + e);
            }
            samples.clear();
        }
    }

    public void quitWorker() {
        logSummary("delivery completed Quit");
        lastTime = 0;

        // The handler is cleared before the looper quits, so no queued task is left behind.
        this.clearHandler();
        if (looper != null) looper.quit();
    }

    public final void clearHandler() {
        if (this.handler != null) {
            // A null token removes every callback and message on this handler, including posts
            // that are not the task.
            this.handler.removeCallbacksAndMessages(null);
        }
    }
}
