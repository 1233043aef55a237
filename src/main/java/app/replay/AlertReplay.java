/*
 * Replays geofencing alerts parsed from the replay file. start() loads them and schedules
 * AlertTimerTask every 3 seconds. Each tick posts one alert to the main thread through
 * FireAlertTask, and the index wraps to the start after the last alert. stop() cancels the timer,
 * sets position to -1 and sets alerts to null.
 */
package app.replay;

import android.content.ContextWrapper;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.INAOServiceManager;
import com.telmeno.naosdk.api.external.NaoAlert;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public final class AlertReplay extends ReplayBase
 {
   public ArrayList alerts;

  public AlertReplay(Object listener, ContextWrapper ctx)
   {
     super(listener, ctx);
   }

  @Override
  public final boolean start()
   {
     // An empty list is set first, so a failed parse leaves the ticks with nothing to fire rather
     // than a null list; each tick then only resets position to 0.
     ArrayList loadedAlerts = new ArrayList();
     alerts = loadedAlerts;

    try {
      alerts = (ArrayList<NaoAlert>) INAOServiceManager.parseAlertsFromFile(this.filePath, "");
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (running)
     {
      NotifyReplayError notifyError = new NotifyReplayError(this);
      mainHandler.post(notifyError);
       Log.alwaysError(AlertReplay.class.getName(), "ERROR : cannot start replay (object already in use)");
       Log.alwaysError(AlertReplay.class.getName(), "ERROR : cannot start replay (object already in use)");
       return false;
     }
     else
     {
      position = 0;
      timer = new Timer();
      timer.scheduleAtFixedRate(new AlertTimerTask(), 3000L, 3000L);
      running = true;
       Log.restricted(AlertReplay.class.getName(), "Replay of file " + filePath + " has started");
       return true;
     }
   }

  @Override
  public final void stop()
   {
     if (timer != null)
     {
       timer.cancel();
     }

     running = false;
     position = -1;
     alerts = null;
   }

  public final class AlertTimerTask extends TimerTask
 {
  @Override
  public final void run()
   {
    // Reading alerts once into a local keeps a concurrent stop() from setting it to null mid-tick.
    ArrayList currentAlerts = alerts;
    if (position >= 0 && currentAlerts != null && position < currentAlerts.size())
     {
       if (listener != null)
       {
         // The index advances only when a listener is set, so with no listener the replay stays on
         // the same alert.
         NaoAlert alert = (NaoAlert)currentAlerts.get(position++);
        Log.restricted("Fire alert ", alert.getName());
         FireAlertTask fireAlert = new FireAlertTask(AlertReplay.this, alert);
         mainHandler.post(fireAlert);
       }
     }
     else if (position >= 0 && currentAlerts != null)
     {
       // Past the end: with 2 alerts, the ticks at 3 s and 6 s fire them, the tick at 9 s resets
       // to 0 and the one at 12 s fires the first alert again.
       position = 0;
     }
     else
     {
       stop();
     }
   }
 }

  @Override
  public final String getFileName()
   {
     return "alerts_emulator.json";
   }
}
