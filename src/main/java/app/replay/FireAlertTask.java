/*
 * Main-thread runnable that hands one replayed alert to the replay's listener, which must be an
 * NAOGeofencingListener for the cast to succeed; a null listener skips delivery.
 */
package app.replay;

import com.telmeno.naosdk.api.external.NAOGeofencingListener;
import com.telmeno.naosdk.api.external.NaoAlert;

public final class FireAlertTask implements Runnable
 {
   public final AlertReplay replay;
   public final NaoAlert alert;

  public FireAlertTask(AlertReplay replay, NaoAlert alert)
   {
     this.replay = replay;
     this.alert = alert;
   }

  @Override
  public final void run()
   {
    Object listener = replay.listener;
    if (listener != null)
     {
      ((NAOGeofencingListener) listener).onFireNaoAlert(alert);
     }
   }
}
