/*
 * Runs one of four actions chosen by kind. Kind 0 sets a MutableState to true, kind 1 calls a
 * callback with false, kind 2 logs a paging LoadResult, and any other kind refreshes a
 * MainActivity. Each action except logging returns Unit.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.paging.PagingSource;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultSupplier implements Function0<Object> {
    // Selects which of the merged lambdas runs.
    public final int kind;
    public final Object captured;

    public ResultSupplier(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.kind == 0) {
            ((MutableState) this.captured).setValue(true);
            return Unit.INSTANCE;
        }
        if (this.kind == 1) {
            ((Function1) this.captured).invoke(false);
            return Unit.INSTANCE;
        }
        if (this.kind == 2) {
            return "load: result = " + ((PagingSource.LoadResult) this.captured);
        }
        // Unlike the fragment-based suppliers, there is no null check here, so a null captured
        // throws on refreshView.
        MainActivity activity = (MainActivity) this.captured;
        int actionBarHeight = BaseActivity.actionBarHeight;
        activity.refreshView(null);
        return Unit.INSTANCE;
    }
}
