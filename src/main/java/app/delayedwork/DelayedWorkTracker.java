package app.delayedwork;

import java.util.HashMap;

import runner.WorkRunner;
import work.EndpointUpdateTask;
import app.work.coroutines.Logger2;

/**
 * Holds the scheduler, runner and time provider for delayed work; ScheduleRunnable logs under TAG.
 */
public final class DelayedWorkTracker {

    public static final String TAG = Logger2.createTag("DelayedWorkTracker");

    public final Scheduler scheduler;
    public final WorkRunner runner;
    public final EndpointUpdateTask timeProvider;
    /**
     * Plain HashMap with no locking, so callers on several threads must guard it.
     */
    public final HashMap<String, Runnable> runnables = new HashMap<>();

    public DelayedWorkTracker(Scheduler schedulingRunnable,
                              WorkRunner runner,
                              EndpointUpdateTask timeProvider) {
        this.scheduler = schedulingRunnable;
        this.runner = runner;
        this.timeProvider = timeProvider;
    }
}
