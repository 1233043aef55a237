/*
 * Zero-argument function pairing a captured value with an int tag; invoke casts the value per tag
 * and returns a log message. Tag 0 expects a paging LoadResult, tag 1 an AccountSwitcherDelegate,
 * and any other tag a List of shortcuts.
 */
package app.booking;

import androidx.paging.PagingSource;

import strings.StringLogFormatter;

import app.cache.disk.ListConcat;

import com.jalletia.one.view.fragment.delegate.AccountSwitcherDelegate;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ValueLambda implements Function0 {
    public final Object value;
    public final int tag;

    public ValueLambda(Object value, int tag) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                PagingSource.LoadResult result = (PagingSource.LoadResult) this.value;
                return "load: result = " + result;
            case 1:
                // Reads the profile through the delegate's view model and repository at invoke
                // time, so the text reflects the profile current then.
                return StringLogFormatter.format("getUserProfile: ", ((AccountSwitcherDelegate) this.value).getUserProfileViewModel().getRepository().getUserProfile());
            default:
                List list = (List) this.value;
                return ListConcat.concatWithList("AccessScreenTenant: shortcuts = ", list);
        }
    }

}
