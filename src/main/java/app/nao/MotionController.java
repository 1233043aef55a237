/*
 * Holds a timer and a motion tracker. When its task fires, it resets the service's motion event to
 * zero, logs the end under the tracker's tag and cancels the timer.
 */
package app.nao;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.managers.NaoServiceManager;

import java.util.Timer;
import java.util.TimerTask;

import motion.MotionTracker;

public final class MotionController {

    public Timer timer;
    public MotionTracker session;

    public final class MotionEndTask extends TimerTask {
        @Override
        public final void run() {
            // The timer and session fields must be set before the task runs.
            NaoServiceManager.getService().getNaoContext().e.setMotionEvent(0);
            Log.logDebugLine(session.tag, "[MOTION] END");
            timer.cancel();
        }
    }
}
