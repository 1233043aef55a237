/*
 * Zero-argument function pairing a captured object with an int tag; invoke casts the object to the
 * type that tag expects and returns either a log message or Unit. Tag 0 formats a Long key, 1
 * calls matchesFragment(null) on a BaseActivity, 2 reads a Resource status, 3 prints a Uri, and
 * every other tag prints a PaymentSetupRepository.
 */
package app.booking;

import android.net.Uri;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;

import activities.ActivitiesFragment;

import app.activity.lambda.PaymentSetupRepository;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import strings.AccountLogFormatter;

public final class TaggedLambda implements Function0 {
    public final Object callback;
    public final int tag;

    public TaggedLambda(Object callback, int tag) {
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                // Needs a boxed Long; a boxed Integer here fails with ClassCastException rather
                // than being widened.
                return AccountLogFormatter.format("getRefreshKey: key = ", (Long) callback);
            case 1:
                BaseActivity activity = (BaseActivity) callback;
                int i = BaseActivity.actionBarHeight;
                activity.matchesFragment(null);
                return Unit.INSTANCE;
            case 2:
                Resource resource = (Resource) callback;
                List<Integer> numbers = ActivitiesFragment.TAB_POSITIONS;
                Object status = resource.getStatus();
                return "checkNotificationCount: status = " + status;
            case 3:
                Uri uri = (Uri) callback;
                return "camera result: " + uri;
            // Reached for any tag other than 0 to 3, negatives included.
            default:
                PaymentSetupRepository repository = (PaymentSetupRepository) callback;
                return "provideAuthRepository: impl = " + repository;
        }
    }
}
