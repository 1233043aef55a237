/*
 * Defers one of three calls behind a Kotlin no-argument function, picked by a fixed index. It can
 * tell a MainActivity to match fragments with a null argument and return Unit. It can also return
 * the result of a static call on an AbstractLongTimeSource payload, or log a Flow.
 */
package app.fragments;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.time.AbstractLongTimeSource;

import kotlinx.coroutines.flow.Flow;

public final class ActivityResumeFunction implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public ActivityResumeFunction(Object obj, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.caseIndex;
        Object obj = this.payload;
        switch (index) {
            case 0:
                MainActivity activity = (MainActivity) obj;
                int barHeight = BaseActivity.actionBarHeight;
                activity.matchesFragment(null);
                return Unit.INSTANCE;
            case 1:
                return AbstractLongTimeSource.a((AbstractLongTimeSource) obj);
            default:
                // Only the Flow's own toString goes into the text; the flow is not collected here.
                return "getActiveCalnoLorApplicationList2: flow = " + ((Flow) obj);
        }
    }
}
