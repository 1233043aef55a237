/*
 * Lazily builds a back-stack change log line from the captured lifecycle state, visibility,
 * removal flag and fragment, joined with " | " separators.
 */
package app.view.bridge;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function0;

public final class BackStackChangedLogLambda implements Function0 {
    public final Lifecycle.State state;
    public final boolean visible;
    public final boolean removing;
    public final Fragment fragment;

    public BackStackChangedLogLambda(Lifecycle.State state, boolean visible, boolean removing, Fragment fragment) {
        this.state = state;
        this.visible = visible;
        this.removing = removing;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // String concatenation renders a null state or fragment as "null" instead of throwing.
        return "onBackStackChanged: state = " + this.state + " | visible = " + this.visible + " | removing = " + this.removing + " | " + this.fragment;
    }
}
