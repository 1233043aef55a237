/*
 * Runnable that logs a debug line with the WorkSpec id under the tracker's tag, then passes that
 * WorkSpec to the tracker's Scheduler. It keeps no state beyond the two references.
 */
package app.delayedwork;

import androidx.work.impl.model.WorkSpec;

import androidx.work.Logger;

public final class ScheduleRunnable implements Runnable {

    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    public ScheduleRunnable(DelayedWorkTracker workScheduler,
                            WorkSpec workSpec) {
        tracker = workScheduler;
        this.workSpec = workSpec;
    }

    @Override
    public final void run() {
        Logger.get().debug(
                DelayedWorkTracker.TAG,
                "Scheduling work " + workSpec.id);
        tracker.scheduler.schedule(workSpec);
    }
}
