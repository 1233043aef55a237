/*
 * Runs one of three actions on a single stored object, chosen by kind. Kind 0 sets a boolean state
 * to false. Kind 1 decrements an AuthSession's refresh-token counter. Any other kind asks the
 * fragment's host MainActivity to run matchesFragment(null).
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.fragment.app.FragmentActivity;

import app.auth.flow.AuthSession;
import app.store.CountTracker;

import elrerel.ExtensionInstanceListFragment;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionCallback implements Function0 {
    public final int kind;
    public final Object state;

    public MultiActionCallback(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((MutableState) this.state).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                CountTracker countTracker = ((AuthSession) this.state).refreshTokenCounter;
                // The count is read before it is decremented, and that earlier value is returned.
                // For example, with a count of 3 the caller gets 3 and the counter becomes 2.
                int count = countTracker.getCount();
                countTracker.setCount(count - 1);
                return count;
            }
            default: {
                FragmentActivity activity = ((ExtensionInstanceListFragment) this.state).getActivity();
                // getActivity gives null when the fragment is not attached, and the host may be
                // another activity type; in both cases nothing happens.
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    int barHeight = BaseActivity.actionBarHeight;
                    mainActivity.matchesFragment(null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
