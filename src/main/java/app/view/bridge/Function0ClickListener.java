/*
 * Adapts a Kotlin Function0 to a click listener, running the action on every click and discarding
 * both the clicked view and the action's return value.
 */
package app.view.bridge;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class Function0ClickListener implements View.OnClickListener {
    public final Function0 action;

    public Function0ClickListener(Function0 action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.action.invoke();
    }
}
