/*
 * Zero-argument function whose constructor int picks what invoke returns: the log text for 1 and
 * 3, Unit for 0, 2 and any other value.
 */
package app.activity.lambda;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.viewxt.ActivityResultLauncherActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import strings.IntLogFormatter;

public final class TaggedEventLambda implements Function0 {
    public final int getNamedParams;

    public TaggedEventLambda(int i) {
        this.getNamedParams = i;
    }

    @Override
    public final Object invoke() {
        switch (this.getNamedParams) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Formats the static BaseActivity.actionBarHeight through IntLogFormatter with
                // this label, so the text follows whatever that field holds when invoke runs.
                return IntLogFormatter.format(BaseActivity.actionBarHeight, "onApplyWindowInsets: statusBarHeight = ");
            case 2:
                int requestCode = ActivityResultLauncherActivity.requestCode;
                return Unit.INSTANCE;
            case 3:
                return "onCreate:";
            default:
                return Unit.INSTANCE;
        }
    }
}
