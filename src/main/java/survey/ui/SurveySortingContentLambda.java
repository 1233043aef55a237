/*
 * Restart lambda that calls SurveySortControls again with the captured tab index, sorting, paging
 * items, query, clear and sorting-change callbacks, modifier and composable content, plus the
 * composer it is given. The flags come from the captured changedFlags.
 */
package survey.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;

import com.jalletia.one.view.fragment.fm.surveys.components.SurveySorting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SurveySortingContentLambda implements Function2 {
    public final int index;
    public final SurveySorting sorting;
    public final LazyPagingItems pagingItems;
    public final String query;
    public final Function0 onClear;
    public final Function1 onSortingChange;
    public final Modifier modifier;
    /**
     * This is stored as a ComposableLambda but cast to Function4 when passed on, so the cast
     * succeeds only if the object also implements Function4.
     */
    public final androidx.compose.runtime.internal.ComposableLambda state;
    public final int changedFlags;

    public SurveySortingContentLambda(final int index, final SurveySorting sorting, final LazyPagingItems pagingItems, final String query, final Function0 onClear, final Function1 onSortingChange, final Modifier modifier, final androidx.compose.runtime.internal.ComposableLambda state, final int changedFlags) {
        this.index = index;
        this.sorting = sorting;
        this.pagingItems = pagingItems;
        this.query = query;
        this.onClear = onClear;
        this.onSortingChange = onSortingChange;
        this.modifier = modifier;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    /**
     * The changed argument is only unboxed; OR-ing 1 into changedFlags sets the lowest bit before
     * updateChangedFlags adjusts the mask.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        SurveyComposables3.SurveySortControls(this.index, this.sorting, this.pagingItems, this.query, this.onClear, this.onSortingChange, this.modifier, (kotlin.jvm.functions.Function4) this.state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
