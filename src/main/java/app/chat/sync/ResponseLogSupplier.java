/*
 * Holds one untyped value and a case index. Depending on the case, invoke formats a log line
 * (centre-list response, image count or timeslot), computes a current page number, or sends a
 * login screen on to sign-up. The result is a String, a boxed Integer or Unit, depending on the
 * index.
 */
package app.chat.sync;

import androidx.compose.runtime.MutableIntState;

import strings.IntLogFormatter;
import app.login.LoginFragment;
import androidx.compose.foundation.pager.PagerState;
import login.SignUpFragment;
import app.ui3.PageCountPagerState;

import auth.coroutines.ResponseStringHelpers;

import com.jalletia.one.community.model.EventTimeslotInfo;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Response;

public final class ResponseLogSupplier implements Function0 {
    public final int switching_field;
    public final Object value;

    public ResponseLogSupplier(Object obj, int i) {
        this.switching_field = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        Response response;
        switch (this.switching_field) {
            case 0:
                response = (Response) this.value;
                return ResponseStringHelpers.concatResponse("getCentreList: response = ", response);
            case 1:
                PagerState pagerState = (PagerState) this.value;
                // A PageCountPagerState reports 200 times the real page count, so its page is
                // reduced modulo pageCount / 200.
                int currentPage = pagerState instanceof PageCountPagerState ? ((PageCountPagerState) pagerState).getCurrentPage() % (((PageCountPagerState) pagerState).getPageCount() / 200) : pagerState.getCurrentPage();
                // For a PageCountPagerState with pageCount 600 and current page 7, this gives 7 %
                // (600 / 200) = 1. Any other PagerState passes its own current page through
                // unchanged.
                return Integer.valueOf(currentPage);
            case 2:
                // Navigation happens only while the fragment still has an activity. With none,
                // nothing is shown and Unit is still returned.
                LoginActivity mainActivity = ((LoginFragment) this.value).getMainActivity();
                if (mainActivity != null) {
                    // A new SignUpFragment is constructed on every call to this case.
                    BaseActivity.navigateTo$default(mainActivity, new SignUpFragment(), false, 14);
                }
                return Unit.INSTANCE;
            case 3:
                MutableIntState imageCountState = (MutableIntState) this.value;
                // Reads the state's int when invoke runs, so the logged count is the current one,
                // not the one at construction.
                return IntLogFormatter.concat(imageCountState.getIntValue(), "PostEditorScreen: LaunchedEffect: imageCount = ");
            default:
                EventTimeslotInfo eventTimeslotInfo = (EventTimeslotInfo) this.value;
                return "bind: timeslot = " + eventTimeslotInfo;
        }
    }
}
