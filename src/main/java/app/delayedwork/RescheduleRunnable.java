package app.delayedwork;

import androidx.work.impl.StartStopToken;

/**
 * When run, it stops the given request's work on the handler's runner, with stop reason 3 (timed out).
 */
public final class RescheduleRunnable implements Runnable {

    public final WorkHandler tracker;

    public final StartStopToken request;

    public RescheduleRunnable(WorkHandler workScheduler,
                              StartStopToken request) {
        tracker = workScheduler;
        this.request = request;
    }

    @Override
    public final void run() {
        tracker.runner.stopWork(request, 3);
    }
}
