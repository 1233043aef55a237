/*
 * Abstract BLE sensor base that runs its lifecycle as numbered messages on a dedicated looper
 * thread. The constructor starts BL_Thread, whose run() prepares a looper and publishes a
 * StateHandler in the static stateHandler. It also starts a separate scan result thread behind
 * workHandler. isReady, initialize, pause, resume and reset post codes 2, 5, 3, 4 and 6.
 * handleMessage dispatches these to startSensorImpl, stopSensorImpl and the subclass hooks
 * startScan and stopScan2. Advertisements enter measBuffer through addMeasurement and leave
 * through deliverMeasurements; both lock measBuffer and act only in state 2.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.TSENSORTYPE;
import com.telmeno.naosdk.api.UuidMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.ble2.AdvertisementSerializer;
import app.ble2.BleAdvertisement;
import app.ble2.SensorWorker;


import motion.MotionTracker;

public abstract class BleSensor extends SensorWorker
{
    public MotionTracker sink;
    /**
     * Static, so every instance shares the handler published by the most recent run(). It stays
     * null until the worker thread gets there, which is why callers check for null before posting.
     */
    public static StateHandler stateHandler;  // operative component

    public enum ScanMode { VERY_LOW, LOW, HIGH }
    public ScanMode scanMode;

    /**
     * Minimum gap of 6000 ms between scan resets, enforced by case 6 when supported is false.
     */
    public final long resetIntervalMs = 6L * 1000L;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Starts at 1100 ms. The scan callback switches it between 50 and 1100.
     */
    public long scanIntervalMs = 1100L;
    public long lastScanTime;   // of last scan result

    public long lastMeasTime;   // in ms
    /**
     * Holds the elapsedRealtime of the last completed reset. Starting at 0, the first reset passes
     * the interval check unless the device booted under 6 s earlier.
     */
    public long lastResetTime = 0L;
    
    /**
     * When false, reset() still runs the base reset and logs, but queues no message 6.
     */
    public boolean resetEnabled;
    public boolean advancedControl = false;
    public boolean stateFlag = false;
    
    /**
     * Also the lock object for the buffer. The scan result thread adds to it and the looper thread
     * delivers and clears it.
     */
    public final AdvertisementSerializer measBuffer;
    public final Handler workHandler;

    public UuidMap uuidMap;

    public BleSensor(ContextWrapper ctx, ISensorObserver observer)
    {
        super();
                
        scanMode = ScanMode.HIGH;
        resetEnabled = true;

        logTag = "[BLE]";
        
        this.observer = observer;

        // BL_Thread executes run() below. That method creates the looper and the static
        // stateHandler, so posting works only after this thread has reached Looper.loop.
        worker = new Thread(this);
        worker.setName("BL_Thread");
        worker.start();

        HandlerThread scanThread = new HandlerThread("Scan result thread");
        scanThread.start();
        workHandler = new Handler(scanThread.getLooper());

        // State codes used throughout: -1 unavailable, 1 stopped, 2 started, 3 paused.
        state = 0;

        if (ctx == null)
            state = -1; // unavailable
        else
        {
            this.context = ctx;
            state = 1; // stopped

        }
        try
        {
            BluetoothManager bluetoothManager = (BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter != null)
                bluetoothAdapter.isEnabled();

            if( handler == null )
                handler = new Handler(looper);
            if( task == null )
                task = new BleTask(this);
        }
        catch (Exception e)
        {
            Log.alwaysWarn(logTag, "Cannot get bluetoothManager !");
        }
        // This is assigned after the try block, so the final buffer exists even when the Bluetooth
        // lookup above throws.
        measBuffer = new AdvertisementSerializer();
    }


    public final ArrayList batch = new ArrayList();
    
        
    public static boolean isBleAvailable(ContextWrapper ctx)
    {
        int bleAvailable;
        int bluetoothAdapterEnabled;

        // Both conditions are required: the Bluetooth system service must exist and the package
        // manager must report the BLE feature.
        if (ctx.getSystemService(Context.BLUETOOTH_SERVICE) != null
                && ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))
        {
            bleAvailable = 1;
        }
        else
        {
            bleAvailable = 0;
        }
        try
        {
            // Any exception here counts as a disabled adapter. For example, BLE hardware present
            // but Bluetooth switched off yields false.
            BluetoothManager bluetoothManager = (BluetoothManager) ctx.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();

            if (bluetoothAdapter != null)
                if (bluetoothAdapter.isEnabled())
                    bluetoothAdapterEnabled = 1;
                else
                    bluetoothAdapterEnabled = 0;
            else
                bluetoothAdapterEnabled = 0;
        }
        catch (Exception e)
        {
            bluetoothAdapterEnabled = 0;
        }
        return (bleAvailable == 1 && bluetoothAdapterEnabled == 1);
    }

    @Override
    public final void logSummary(String prefix)
    {
        // Prints the per-delivery advertisement counts and then empties samples. Deliveries of 4,
        // 0 and 2 give " >> [4,0,2,]", while an empty list leaves only the count.
        synchronized(samples)
        {
            String summary = "";
            if (samples.size() > 0)
            {
                summary += " >> [";
                for (Object e : samples)
                {
                    summary +=( (Integer) e + ",");
                }
                summary +=( "]");
            }
            Log.logDebugLine(context, logTag + prefix +"[STATUS] with ("+samples.size()+" meas): "+summary);
            samples.clear();
        }
        
    }

    @Override
    public final void quitWorker()
    {
        // Code 9 makes the looper thread call flushBase, which runs the base quitWorker. The check
        // keeps more than one quit from queuing.
        if( stateHandler != null && !stateHandler.hasMessages(9))
            stateHandler.sendEmptyMessage(9);
        // quitSafely lets scan results already due run. Results posted afterwards are dropped.
        workHandler.getLooper().quitSafely();
    }

    @Override
    public synchronized final boolean isReady() 
    {
        // The next tick is scheduled even when false is returned because the looper thread is not
        // ready.
        scheduleDelayed(scanIntervalMs);
        if( stateHandler == null)
            return false;
        // At most one start (2) is queued at a time.
        if(!stateHandler.hasMessages(2))
            stateHandler.sendEmptyMessage(2);
        return true;
    }

    @Override
    public final void finalize()
    {
        state = 0;
        context = null;                    
        workHandler.getLooper().quitSafely();
    }

    @Override
    public final synchronized void initialize()
    {
        clearHandler();
        // The stop is queued, not run here. The wait below gives the looper thread time to move
        // state off 2 or 3.
        if( stateHandler != null && !stateHandler.hasMessages(5) )
            stateHandler.sendEmptyMessage(5);                
        // wait until the sensor is neither started nor paused
        for(int i = 0; i < 10; ++i)
        {
            try
            {
                if( state != 2 && state != 3 )
                    break;
                Thread.sleep(20);
            }
            catch(InterruptedException e)
            {
                break;
            }
        }
    }


    public final void addMeasurement(String deviceAddress, int rssi, byte [] scanRecord, long timeStampInMsec)
    {
        synchronized (measBuffer)
        {
            // Results arriving while stopped, paused or unavailable are discarded. The buffer
            // timestamp tracks the newest kept advertisement.
            if (this.state == 2)
            {
                BleAdvertisement meas = new BleAdvertisement(deviceAddress, rssi, scanRecord, timeStampInMsec);
                AdvertisementSerializer measSet = measBuffer;
                measSet.advertisements.add(meas);
                measSet.timestamp = timeStampInMsec;
            }
        }
    }


    @Override
    public final boolean isActive()
    {
        // With a null context every branch fails, so the result is false. Otherwise BLE must be
        // available and the cached bluetoothAdapter must be non-null and enabled.
        if (context != null && !isBleAvailable(context))
        {
            return false;
        }
        if (context != null && context.getSystemService(Context.BLUETOOTH_SERVICE) != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))
        {
            return  bluetoothAdapter != null && bluetoothAdapter.isEnabled();
        }

        return false;

    }

    public final void startSensorImpl(boolean resetWasRequested)
    {
        Log.restricted(logTag, "startSensorImpl >> mIsLogger: " + supported + ", advancedControl: " + advancedControl + ", isBleAvailable: " + isBleAvailable(context));
        
        scheduleDelayed(scanIntervalMs);
        
        // Each of the three passes reschedules and sleeps 100 ms, blocking the looper thread for
        // about 300 ms. The loop does not end early.
        if( (supported || advancedControl ) && !isBleAvailable(context))
        {
            int tries = 3;
            for(int i = 0;i<tries;i++)
            {
                scheduleDelayed(scanIntervalMs);
                Log.alwaysWarn(logTag, "tryToStartHardware >> didnt suceed in start hardware, new try...");
                try
                {
                    Thread.sleep(100);
                }
                catch(InterruptedException ex)
                {
                    ex.printStackTrace();
                }

            }
        }
        // An already started or paused sensor is left untouched, so repeated start messages do
        // nothing.
        if( state == 2  || state == 3)
            return;
        else
            this.state = 1;
        
        if( bluetoothAdapter != null && bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON)
        {
            Log.writeToLog(logTag,"BLE hardware: " + bluetoothAdapter.getState());
        }
        
        if(state!=1)
            Log.alwaysWarn(logTag,"Cannot start BLE sensor: previous state = " + state);
        else
        {
            // mode 0 marks a running scan; case 6 requires it before resetting. A failed startScan
            // marks the sensor unavailable.
            if( startScan( resetWasRequested ) )
                mode = 0;
            else
            {
                state = -1;
                Log.alwaysWarn(logTag,"Cannot start BLE sensor: not available = " + state);                
            }
        }
    }
    
    public abstract boolean startScan(boolean resetActivated);

 
    public final void deliverMeasurements() 
    {
        synchronized (measBuffer) 
        {
            // Outside state 2 the buffer is neither delivered nor cleared.
            if (this.state == 2) 
            {
                if (sink != null) 
                {
                    sink.consume(measBuffer);
                }
                if (observer != null) 
                {
                    Log.restricted(logTag, "*************** bleMeas : " + ((measBuffer.advertisements == null) ? 0 : measBuffer.advertisements.size()));
                    long timeStamp = System.currentTimeMillis();
                    observer.notifyOfNewData(TSENSORTYPE.BLE, measBuffer.toByteArray());
                    synchronized(samples)
                    {
                        // The first delivery sets lastTime to now, so it can never trigger the
                        // 5-minute gap summary.
                        if (lastTime == 0)
                            lastTime = timeStamp;
                        samples.add((measBuffer.advertisements != null) ? measBuffer.advertisements.size() : 0);
                        // For example, lastTime 1000 and timeStamp 302001 give a gap of 301001 ms,
                        // which exceeds 300000 and flushes the summary. Otherwise the summary is
                        // flushed once more than timeoutSec counts accumulate.
                        if (lastTime != 0 && timeStamp > lastTime+300000) 
                        { // if theres pause of 5 minutes from last delivery, notify summary
                            logSummary("delivery completed nothing since " + (timeStamp-lastTime)+ "ms");
                        } 
                        else if( samples.size() > timeoutSec) 
                        {
                            logSummary("delivery completed more than " + timeoutSec);
                        }
                        lastTime = timeStamp;
                    }
                }
                lastMeasTime = measBuffer.timestamp;
                // lastMeasTime keeps the newest advertisement time before clearing empties the
                // buffer for the next interval.
                measBuffer.clearData();
            }
        }
    }


    /**
     * Calls the base quitWorker directly; the override here posts message 9 and quits the scan
     * result thread.
     */
    public final void flushBase()
    {
        // Runs on the looper thread when case 9 handles the quit message.
        super.quitWorker();        
    }

    public final void stopSensorImpl()
    {
        clearHandler();
        
        Log.logDebugLine(context == null ? null : context.getApplicationContext(), logTag + "stopSensorImpl >> status: " + state + ", order: " + status );
        // Queued delivery (1), resume (4), pause (3), reset (6) and stop (5) messages are dropped,
        // so nothing queued earlier restarts or re-stops the sensor.
        if (stateHandler != null)
        {
            stateHandler.removeMessages(1);
            stateHandler.removeMessages(4);
            stateHandler.removeMessages(3);
            stateHandler.removeMessages(6);
            stateHandler.removeMessages(5);
        }
        if (state == 2 || state == 3)
        {
            stopScan2();
        }
        else
        {
            Log.alwaysWarn(logTag, "Cannot stop BLE sensor: previous state = " + state);
        }
        if (status == 1)
        {
            clearHandler();
        }
        // Flushes pending counts. lastTime = 0 keeps the next session from reporting a long gap,
        // and mode 1 blocks case 6 resets until a start succeeds. State becomes 1 whatever it was
        // before, including -1.
        logSummary("stopSensorImpl ");
        lastTime = 0;
        mode = 1;
        state = 1;
    }

    
    public abstract void stopScan2();

    @Override
    public final void pause()
    {
        Log.alwaysWarn(logTag,"Pause Ble sensors .....");
        if(stateHandler!=null)
        {
            // The previous pause is removed so only one is queued. Case 3 sets state 3 before
            // stopScan2, so addMeasurement drops any results still arriving.
            stateHandler.removeMessages(3);
            stateHandler.sendEmptyMessage(3);
        }
    }
    
    @Override
    public final void reset()
    {
        super.reset();
        
        // context must be non-null here.
        Log.logDebugLine(context.getApplicationContext(), logTag + " Reset Ble sensors from native ..... " + resetEnabled);
        Log.alwaysWarn(logTag, "Reset Ble sensors from native ..... " + resetEnabled);
        
        if (stateHandler != null && resetEnabled)
        {
            stateHandler.removeMessages(6);
            // An empty message carries no data, so case 6 reads scan_callback_reset as false.
            stateHandler.sendEmptyMessage(6);
        }
    }    

    @Override
    public final void resume()
    {
        Log.alwaysWarn(logTag,"Resume Ble sensors .....");
        if(stateHandler!=null)
        {
            // Case 4 restarts scanning only when isActive() and state is 3. It does not change
            // state itself.
            stateHandler.removeMessages(4);
            stateHandler.sendEmptyMessage(4);
        }
    }

    @Override
    public final void run()
    {
        Looper.prepare();
        looper = Looper.myLooper();
        Log.restricted(logTag, "BLE Looper.prepare() ");
        BleSensor.StateHandler StateHandler;
        // The no-argument Handler binds to this thread's looper, so every state message runs on
        // BL_Thread. The WeakReference keeps the static handler from holding the sensor alive.
        StateHandler = new BleSensor.StateHandler();
        StateHandler.sensorRef = new WeakReference(this);
        stateHandler = StateHandler;
        handler = new Handler(looper);
        mode = -1;
        // Blocks here until the looper is quit.
        Looper.loop();
    }

    public static final class StateHandler extends Handler
    {
        public WeakReference sensorRef;
        
        @Override
        public final void handleMessage(Message message)
        {
            // Once the sensor has been collected, messages are silently ignored.
            BleSensor sensor = (BleSensor)sensorRef.get();
            if (message != null && sensor != null)
            {
                switch (message.what)
                {

                    case 2: // start
                        sensor.startSensorImpl(false);
                        return;
                    case 5: // stop
                        sensor.stopSensorImpl();
                        return;
                    case 3: // pause
                        sensor.state = 3;
                        sensor.stopScan2();
                        return;
                    case 4: // resume
                        Log.alwaysWarn(sensor.logTag,"Resume Ble sensors >> isActive(): " + sensor.isActive() +" && mStatus: " + sensor.state );
                        if ((sensor.isActive()) && (sensor.state == 3))
                            sensor.startScan( false );
                        return;
                    case 1: // delivery
                        synchronized (sensor.measBuffer)
                        {
                            // Delivery runs only for a non-empty buffer. deliverMeasurements takes
                            // the same lock again, which Java allows for the owning thread.
                            if ((sensor.measBuffer.advertisements != null ? sensor.measBuffer.advertisements.size() : 0) > 0) 
                                sensor.deliverMeasurements();
                        }
                        return;        
                    case 6: // reset
                        boolean resetActivated1 = message.getData().getBoolean("scan_callback_reset", false);
                        Log.logDebugLine(sensor.context.getApplicationContext(), sensor.logTag + "resetImpl >> Reset BLE with status: " + sensor.state + ", mode: " + sensor.scanMode + ", mIsLogger/advanced: " + sensor.supported + "/" + sensor.advancedControl );
                        {
                            // A reset runs only while scanning with a successful start (mode 0)
                            // and not in VERY_LOW mode.
                            if( sensor.scanMode != BleSensor.ScanMode.VERY_LOW && sensor.state == 2 && sensor.mode == 0 )
                            {
                                long nowReset = SystemClock.elapsedRealtime();
                                // For example, last reset at 10000 ms and now 14000 ms gives 4000
                                // < 6000, so the reset is skipped unless supported is true.
                                boolean lessTimePassed = (nowReset - sensor.lastResetTime) < sensor.resetIntervalMs;
                                
                                if (lessTimePassed && !sensor.supported )
                                    Log.alwaysWarn(sensor.logTag,"Reset BLE ignored to prevent reset scan too frequently on Android N ");
                                else
                                {   
                                    try
                                    {
                                        // stopSensorImpl leaves state 1, which lets
                                        // startSensorImpl proceed. The 500 ms pause separates stop
                                        // and start. If the sleep is interrupted, the sensor
                                        // restarts immediately.
                                        sensor.stopSensorImpl();
                                        Thread.sleep(500);
                                        sensor.startSensorImpl(resetActivated1);
                                    }
                                    catch(InterruptedException e)
                                    {
                                        e.printStackTrace();
                                        sensor.startSensorImpl(resetActivated1);
                                    }
                                    sensor.lastResetTime = SystemClock.elapsedRealtime();
                                }
                            }
                        }
                        return;
                    case 7: // clear
                        sensor.clearHandler(); 
                        return;
                    case 9: // quit
                        sensor.flushBase(); 
                        return;
                    case 8: // reschedule
                        sensor.scheduleDelayed(sensor.scanIntervalMs); 
                        return;
                    default:
                        Log.alwaysError("BleSensor", "Unexpected message!");
                        return;                    
                }
            }
        }
    }    
}
