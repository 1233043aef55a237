/*
 * Log-line supplier that picks, by kind, the cast for the captured value and the getter to read.
 * The values are template lists, a fragment's class name, a registration flag, chat subjects, a
 * cipher wrapper, a picker hour and an available Ahus list. Any kind above 5 takes the default
 * branch, so value must then be a NewAdHocExtensionFragment.
 */
package app.functions;

import androidx.fragment.app.Fragment;

import strings.StringLogFormatter;

import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.community.events.DirectRegistrationRoute;
import com.jalletia.one.view.fragment.community.events.Timestamped;
import com.jalletia.one.viewxt.TimePicker;

import app.ble.ui.StringUtils;

import app.network3.ListLogFormatter;

import app.security.crypto.CipherTextWrapper;

import elrerel.NewAdHocExtensionFragment;

import strings.KeyBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ListFormatSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public ListFormatSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Joins the list with ", " and no length limit, mapping each element through
                // TemplateLambda(0), then wraps the result in brackets via KeyBuilder.
                return KeyBuilder.build("getQuestionnaireTemplates: unfiltered = [",
                        CollectionsKt.joinToString((Iterable) (List) value, ", ", "", "", -1, "...", (kotlin.jvm.functions.Function1) new TemplateLambda(0)), "]");
            case 1:
                {
                    Fragment fragment = (Fragment) value;
                    int tab = MainActivity.DEFAULT_TAB;
                    // Logs the fragment's fully qualified class name; a fragment of class a.b.C
                    // gives "goBack: switching to tab a.b.C".
                    return "goBack: switching to tab ".concat(fragment.getClass().getName());
                }
            case 2:
                // value is cast first to Timestamped and then to DirectRegistrationRoute, so it
                // must be both types or invoke throws ClassCastException.
                return StringUtils.appendBool("TimeslotDetailsScreen: triggeredByMobileNumberSheet = ", ((DirectRegistrationRoute) (Timestamped) value).getTriggeredByMobileNumberSheet());
            case 3:
                // ListLogFormatter takes the list first and the prefix second, the reverse of the
                // message order.
                return ListLogFormatter.appendList((ArrayList) value, "getChatSubjectByPostId: subjects = ");
            case 4:
                return "showAppLockPrompt: wrapper = " + (CipherTextWrapper) value;
            case 5:
                return StringLogFormatter.concat("afterTextChanged: selectedHour = ", ((TimePicker.IntervalTimePickerLayout) value).getHour());
            default:
                return ListLogFormatter.appendList(((NewAdHocExtensionFragment) value).getAvailableAhus(), "setupUi: availableAhus = ");
        }
    }

}
