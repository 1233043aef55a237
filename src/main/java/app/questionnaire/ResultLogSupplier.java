/*
 * Supplier whose result depends on mode and on what the untyped source holds. Mode 0 needs a List
 * and returns its size, mode 1 needs PagingSource.LoadParams and formats its load size, and other
 * modes need a Resource and build an HTTP error-code line; a mismatched type throws
 * ClassCastException.
 */
package app.questionnaire;

import com.jalletia.common.model.Resource;

import strings.IntLogFormatter;

import java.util.List;

import kotlin.jvm.functions.Function0;
import androidx.paging.PagingSource;

public final class ResultLogSupplier implements Function0<Object> {
    public final int mode;
    public final Object source;

    public ResultLogSupplier(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return ((List) source).size();
            case 1:
                return IntLogFormatter.format(((PagingSource.LoadParams) source).getLoadSize(), "load: loadSize = ");
            default:
                return "confirmBooking: HTTP response code = " + ((Resource) source).getErrorCode();
        }
    }
}
