package app.callbacks2;

import androidx.compose.runtime.MutableState;

import auth.coroutines.ToStringHelpers;

import app.ui4.Permissions;

import com.google.firebase.database.DatabaseReference;
import com.jalletia.common.model.Resource;
import com.jalletia.one.common.model.SystemData;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Ids 3 and 6 or above, and any other unlisted id, change state, while the rest only build log
 * messages. value must match the cast of the chosen branch.
 */
public final class MixedStateMessages implements Function0 {
    public final int kind;
    public final Object value;

    public MixedStateMessages(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ToStringHelpers.concatResource("setupMonthlyRecurringOptions: resource = ", (Resource) value);
            case 1:
                // Reading the field makes sure the class's static state is initialized.
                int i2 = MainActivity.DEFAULT_STATE;
                return ToStringHelpers.concatDate("SetComposeContent: today = ", (Date) value);
            case 2:
                return "deleteChatSubject: db = " + ((DatabaseReference) value);
            // Needs an MutableState holder; sets it to true and returns Unit.
            case 3:
                ((MutableState) value).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                return "PostEditorScreen: LaunchedEffect: condition = " + ((SystemData) value);
            case 5:
                return "getServiceList: profile.permissions = " + ((Permissions) value);
            // Needs a MainActivity and passes null to matchesFragment.
            default:
                // Reading the field makes sure the class's static state is initialized.
                int i3 = BaseActivity.actionBarHeight;
                ((MainActivity) value).matchesFragment(null);
                return Unit.INSTANCE;
        }
    }
}
