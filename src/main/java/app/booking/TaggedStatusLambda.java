/*
 * Zero-argument function pairing a captured object with an int selector; invoke casts the object
 * per selector and returns a log message built from it. Selector 0 expects a Long, 1 a
 * BaseActivity whose cached flag is printed, 2 a BlackListState, and any other value a Resource.
 */
package app.booking;

import com.jalletia.common.model.Resource;
import com.jalletia.one.community.model.domain.BlackListState;
import com.jalletia.one.view.activity.BaseActivity;

import kotlin.jvm.functions.Function0;

import strings.AccountLogFormatter;

public final class TaggedStatusLambda implements Function0 {
    public final Object status;
    public final int getNamedParams;

    public TaggedStatusLambda(Object status, int getNamedParams) {
        this.getNamedParams = getNamedParams;
        this.status = status;
    }

    @Override
    public final Object invoke() {
        switch (this.getNamedParams) {
            case 0:
                return AccountLogFormatter.format("getRefreshKey: key = ", (Long) status);
            case 1:
                BaseActivity activity = (BaseActivity) status;
                return "onSystemUiVisibilityChange: hasNavigationBar = " + activity.getCachedFlag();
            case 2:
                BlackListState blackListState = (BlackListState) status;
                return "PostDetails: blackListState = " + blackListState;
            default:
                // This still reads the field, because the local named status declared on the next
                // line is not yet in scope.
                Resource resource = (Resource) status;
                // From here on the local shadows the field, so the message shows the resource's
                // status, not the captured object.
                Object status = resource.getStatus();
                return "checkNotificationCount: status = " + status;
        }
    }
}
