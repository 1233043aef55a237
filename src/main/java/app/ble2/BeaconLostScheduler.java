/*
 * Schedules a one-shot wake-up alarm about 90 seconds ahead that broadcasts a beacon-lost check,
 * and registers a receiver for Bluetooth adapter state changes. getInstance creates one shared
 * instance on its first call. The constructor builds the alarm's PendingIntent once, and both
 * startScheduling and stopScheduling reuse it. startScheduling registers the receiver if that has
 * not happened yet, then arms the alarm only when its lookup finds no matching pending broadcast.
 * stopScheduling cancels that alarm.
 */
package app.ble2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.telmeno.helpers.Log;
import com.telmeno.models.BeaconCheckLostAlarmReceiver;
import com.telmeno.naosdk.controllers.WakeUpReceiver;

import java.util.Calendar;

public final class BeaconLostScheduler {

    public static BeaconLostScheduler instance;

    public final AlarmManager    alarmManager;
    public final PendingIntent   alarmIntent;
    public final String          tag;
    public final Context         appContext;
    private BeaconCheckLostAlarmReceiver bluetoothStateReceiver;

    /**
     * This is 90,000 ms, added to the current wall-clock time each time the alarm is armed, so a
     * change only affects alarms set afterwards.
     */
    public int checkPeriodMs = 1000 * 60 + 1000 * 30; // 1:30 Min


    public BeaconLostScheduler (Context appContext){
        this.tag      = BeaconLostScheduler.class.getSimpleName();
        Log.restricted(tag, "Create CheckExitSiteScheduler");

        Intent intent = new Intent(appContext, BeaconCheckLostAlarmReceiver.class);
        // Above API level R the broadcast targets WakeUpReceiver with the "beacon_check_lost"
        // action instead; startScheduling builds the same intent for its lookup.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.R){
            intent = new Intent(appContext, WakeUpReceiver.class).setAction("beacon_check_lost");
        }

        this.appContext = appContext.getApplicationContext();
        // Request code 1, immutable; this is the intent the alarm is set with and the one
        // stopScheduling cancels.
        this.alarmIntent   = PendingIntent.getBroadcast(appContext, 1, intent, PendingIntent.FLAG_IMMUTABLE);
        this.alarmManager  = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * The context passed on the first call is kept; later arguments are ignored once the instance
     * exists.
     */
    public static BeaconLostScheduler getInstance(Context appContext) {
        if (instance == null) {
            instance = new BeaconLostScheduler(appContext);
        }
        return instance;
    }

    public void startScheduling(){

         try{

             // The null check registers the receiver at most once per instance, across repeated
             // starts and after stopScheduling, which leaves it registered.
             if (bluetoothStateReceiver == null) {
             bluetoothStateReceiver = new BeaconCheckLostAlarmReceiver();
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                 appContext.getApplicationContext().registerReceiver(
                         bluetoothStateReceiver,
                         new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
                         Context.RECEIVER_EXPORTED);
             } else {
                 appContext.getApplicationContext().registerReceiver(
                         bluetoothStateReceiver,
                         new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
             }
             }
             Intent intent = new Intent(appContext, BeaconCheckLostAlarmReceiver.class);
             if(Build.VERSION.SDK_INT > Build.VERSION_CODES.R){
                 intent = new Intent(appContext, WakeUpReceiver.class).setAction("beacon_check_lost");
             }
            // With FLAG_NO_CREATE the call returns null instead of creating an intent when no
            // match exists, so alarmUp reports whether a matching broadcast (request code 0 here)
            // is already pending.
            PendingIntent  pendingIntent = PendingIntent.getBroadcast( appContext, 0,intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
            boolean alarmUp              = pendingIntent != null;

            Log.restricted(tag, "startSchedulingCheckExitJob period (ms): " + checkPeriodMs + ", alarmUp? " + alarmUp);

            if (!alarmUp) {
                // The alarm wakes the device, may fire during idle, and does not repeat by itself.
                alarmManager.setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        Calendar.getInstance().getTimeInMillis() + checkPeriodMs,
                        alarmIntent);
            }

        } catch (Exception e) {
            // Any failure, including receiver registration, is logged by message only, and the
            // alarm may then stay unset.
            Log.alwaysWarn(tag, e.getMessage());
        }
    }

    public void stopScheduling() {

        if(alarmManager != null && alarmIntent != null) {
            alarmManager.cancel(alarmIntent);
        }

        Log.restricted(tag, "stopScheduling");
    }
}
