/*
 * Lazily builds one of five log messages, picked by caseId. target is cast to a List, a details
 * fragment, a paging LoadState, a String or an instance list fragment, depending on the case.
 * Values are read when invoke runs.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableIntState;
import androidx.paging.LoadState;

import com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment;
import elrerel.ElreRelInstanceListFragment;

import java.util.ArrayList;
import java.util.List;

import app.cache.disk.ListConcat;
import strings.IntLogFormatter;
import strings.KeyBuilder;
import kotlin.jvm.functions.Function0;

public final class LazyListLogMessage implements Function0 {
    public final int caseId;
    public final Object target;

    public LazyListLogMessage(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return ListConcat.concatWithList("saveChanges: recurringDaysOfWeek = ", (List) target);
            case 1:
                // indexState is read when invoked, so the log shows the count at that moment.
                return IntLogFormatter.appendInt(((MutableIntState) ((CommunityEventDetailsFragment) target).indexState).getIntValue(), "ScreenContent: progressCount = ");
            case 2:
                return "PagedPostList: state = " + ((LoadState) target);
            case 3:
                // The username is wrapped in single quotes, so an empty or padded value is still
                // visible in the log, e.g. "getInstallationId: username = ''".
                return KeyBuilder.concat("getInstallationId: username = '", (String) target, "'");
            default:
                // The selection is read at invoke time and cast to ArrayList, so the count and the
                // list printed come from the same snapshot.
                ArrayList arrayList = (ArrayList) ((ElreRelInstanceListFragment) target).getSelectedInstances();
                return "onItemClicked: selectedInstances (" + arrayList.size() + ") = " + arrayList;
        }
    }
}
