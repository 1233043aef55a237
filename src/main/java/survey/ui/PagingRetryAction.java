/*
 * Retry action that first asks the captured LazyPagingItems to refresh and only then runs the
 * extra onRetry callback. It returns Unit, as Kotlin's Function0 expects of a callback with no
 * result.
 */
package survey.ui;

import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PagingRetryAction implements Function0 {
    public final LazyPagingItems pagingSource;
    public final Function0 onRetry;

    public PagingRetryAction(final LazyPagingItems pagingSource, final Function0 onRetry) {
        this.pagingSource = pagingSource;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke() {
        this.pagingSource.refresh();
        this.onRetry.invoke();
        return Unit.INSTANCE;
    }
}
