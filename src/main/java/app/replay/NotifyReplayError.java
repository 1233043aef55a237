/*
 * Main-thread runnable that reports GENERIC_ERROR to the replay's listener, cast to
 * NAOGeofencingListener, when AlertReplay.start() finds a replay already running; a null listener
 * is skipped.
 */
package app.replay;

import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOGeofencingListener;

public final class NotifyReplayError implements Runnable
 {
   public final AlertReplay replay;

  public NotifyReplayError(AlertReplay replay)
   {
     this.replay = replay;
   }

  @Override
  public final void run()
   {
     Object listener = replay.listener;
     if (listener != null)
     {
       ((NAOGeofencingListener) listener).onError(NAOERRORCODE.GENERIC_ERROR, "ERROR : cannot start replay (object already in use)");
     }
   }
}
