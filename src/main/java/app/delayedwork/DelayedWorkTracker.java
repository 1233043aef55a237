/*
 * Holds what delayed WorkManager scheduling needs: the Scheduler that ScheduleRunnable hands a
 * WorkSpec to, a RunnableScheduler and a Clock for timing, and a map of Runnables keyed by string.
 * TAG is the prefixed log tag that ScheduleRunnable logs under.
 */
package app.delayedwork;

import java.util.HashMap;

import androidx.work.Clock;
import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.Scheduler;

public final class DelayedWorkTracker {

    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final Scheduler scheduler;
    public final RunnableScheduler runner;
    public final Clock timeProvider;
    public final HashMap<String, Runnable> runnables = new HashMap<>();

    public DelayedWorkTracker(Scheduler schedulingRunnable,
                              RunnableScheduler runner,
                              Clock timeProvider) {
        this.scheduler = schedulingRunnable;
        this.runner = runner;
        this.timeProvider = timeProvider;
    }
}
