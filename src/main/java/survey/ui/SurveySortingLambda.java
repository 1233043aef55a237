/*
 * Restart lambda that calls SurveyTabsScreen again with ten captured values and the composer it is
 * given. Those values are the tab index, sorting, two LazyPagingItems, four callbacks, the content
 * lambda and the modifier.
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

public final class SurveySortingLambda implements Function2 {
    public final int index;
    public final SurveySorting sorting;
    public final LazyPagingItems pagingItems;
    /**
     * A second LazyPagingItems, passed on right after pagingItems; the order of the two fixes
     * which argument each one fills.
     */
    public final LazyPagingItems pagingState;
    public final Function1 onSortingChange;
    public final Function1 onFilterChange;
    public final Function1 onSearch;
    public final Function0 onRefresh;
    public final Function2 content;
    public final Modifier modifier;

    public SurveySortingLambda(final int index, final SurveySorting sorting, final LazyPagingItems pagingItems, final LazyPagingItems pagingState, final Function1 onSortingChange, final Function1 onFilterChange, final Function1 onSearch, final Function0 onRefresh, final Function2 content, final Modifier modifier, final int n) {
        this.index = index;
        this.sorting = sorting;
        this.pagingItems = pagingItems;
        this.pagingState = pagingState;
        this.onSortingChange = onSortingChange;
        this.onFilterChange = onFilterChange;
        this.onSearch = onSearch;
        this.onRefresh = onRefresh;
        this.content = content;
        this.modifier = modifier;
    }

    /**
     * The changed argument is only unboxed; the mask always comes from the fixed value 4609, which
     * is odd, so its lowest bit is set.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        final Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(4609);
        SurveyComposables3.SurveyTabsScreen(this.index, this.sorting, this.pagingItems, this.pagingState, this.onSortingChange, this.onFilterChange, this.onSearch, this.onRefresh, this.content, this.modifier, (Composer) composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
