/*
 * Deferred supplier that either navigates a MainActivity back and returns Unit, or builds a log
 * string from the single captured value, depending on kind. The caller must pair each kind with a
 * value of the matching type. Every branch casts value, so a mismatch throws ClassCastException
 * when invoke runs, not at construction.
 */
package app.callbacks;

import android.net.Uri;

import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.jalletia.one.community.model.domain.ChatSubject;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.activity.BaseActivity;

import app.ui3.PageCountPagerState;

import app.ble.ui.StringUtils;

import strings.IntLogFormatter;

import app.login.LoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatSubjectLogSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public ChatSubjectLogSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    MainActivity mainActivity = (MainActivity) value;
                    int height = BaseActivity.actionBarHeight;
                    mainActivity.navigateBack(null);
                    return Unit.INSTANCE;
                }
            case 1:
                // The string is only built when invoke runs, so a logger that never calls it skips
                // the concatenation.
                return "getSubject: subject = " + (ChatSubject.Content) value;
            case 2:
                return ">>>>>HID +++++ onReaderConnectionFailed ++++++" + (OpeningStatus) value;
            case 3:
                return StringUtils.appendBool("onResume: loginPromptShown = ", ((LoginFragment) value).getResumeHandled());
            case 4:
                return "camera result: " + (Uri) value;
            default:
                // Any kind other than 0 to 4 lands here and treats value as a PageCountPagerState,
                // formatting its current page.
                return IntLogFormatter.format(((PageCountPagerState) value).getCurrentPage(), "PopupAdsDialog:     currentPage = ");
        }
    }

}
