/*
 * Builds an onIdle log line naming the fragment's timer job and whether it was just completed or
 * already completed.
 */
package app.cyneza.ui2;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableJob;

public final class JobStateLogMessage implements Function0 {

    public final MobileAccessFragment fragment;
    public final boolean completed;

    public JobStateLogMessage(MobileAccessFragment mobileAccessFragment, boolean completed) {
        this.fragment = mobileAccessFragment;
        this.completed = completed;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The job is fetched when the message is built, so it shows the fragment's job at that
        // moment; a null job prints as "null".
        CompletableJob job = this.fragment.getTimerJob();

        String str = this.completed ? "completed" : "already completed";
        return "onIdle: " + job + " " + str;
    }
}
