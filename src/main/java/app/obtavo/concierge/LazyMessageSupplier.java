/*
 * Returns one lazily computed value picked by type from a captured object: a pixel size for case 0
 * and log strings for the others. Case 0 returns an Integer, so callers cannot assume invoke
 * always returns a String.
 */
package app.obtavo.concierge;

import androidx.paging.PagingSource;

import com.jalletia.common.model.Resource;

import java.util.List;

import kotlin.jvm.functions.Function0;

import auth.coroutines.ToStringHelpers;
import app.cyneza.ui2.MobileAccessFragment;
import strings.IntLogFormatter;
import app.di.DimenRes;
import app.cache.disk.ListConcat;

public final class LazyMessageSupplier implements Function0 {
    public final int type;
    public final Object target;

    public LazyMessageSupplier(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final Object invoke() {
        switch (this.type) {
            case 0:
                // getDimensionPixelSize rounds the dimension to whole pixels. The fragment must be
                // attached, because Fragment.getResources needs a context.
                return Integer.valueOf(((LoanItemsFragment) this.target).getResources().getDimensionPixelSize(DimenRes.spacing_16dp));
            case 1:
                return ListConcat.concatWithList("PostListFilter: preselectedCategories = ", (List) this.target);
            case 2:
                // loadSize is read from the paging request, so a null target throws
                // NullPointerException here.
                return IntLogFormatter.format(((PagingSource.LoadParams) this.target).getLoadSize(), "load: loadSize = ");
            case 3:
                // String concatenation turns a null polling job into the text null instead of
                // failing.
                return "setupQr: refreshJob = " + ((MobileAccessFragment) this.target).getPollingJob();
            default:
                return ToStringHelpers.concatResource("confirmBooking: resource = ", (Resource) this.target);
        }
    }
}
