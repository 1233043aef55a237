package app.delayedwork;

import runner.StartStopToken;

/**
 * When run, it starts the given request's work again on the handler's runner.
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
        tracker.runner.startWork(request, 3);
    }
}
