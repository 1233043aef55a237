/*
 * Lazily formats a log line for a committed back-stack change, showing whether it was a pop and
 * the fragment's string form.
 */
package app.view.bridge;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class BackStackCommitLogLambda implements Function0 {
    public final boolean pop;
    public final Fragment fragment;

    /**
     * The fragment comes first and the pop flag second, the reverse of the field order.
     */
    public BackStackCommitLogLambda(Fragment fragment, boolean pop) {
        this.pop = pop;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "onBackStackChangeCommitted: pop = " + this.pop + " | " + this.fragment;
    }
}
