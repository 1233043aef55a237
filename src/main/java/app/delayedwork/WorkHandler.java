package app.delayedwork;

import androidx.work.impl.WorkLauncher;

/**
 * Limits how long started work may run: RescheduleRunnable stops a request's work through its
 * runner once the time is up.
 */
public final class WorkHandler {

    public final WorkLauncher runner;

    public WorkHandler(WorkLauncher runner) {
        this.runner = runner;
    }
}
