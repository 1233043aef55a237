/*
 * Captures every argument that ListingsScreen needs and replays them as a two-argument Compose
 * lambda. Each recomposition therefore gets the same id, texts, tabs, pager state, paging items
 * and callbacks. The first argument is taken as the Composer. The changed flags passed on are
 * derived from a fixed constant, not from the second argument.
 */
package app.community3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.paging.compose.LazyPagingItems;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.pager.PagerState;

public final class ComposeScreenWrapper implements Function2 {
    public final Function0 onRefresh;
    public final Function0 onBackClick;
    public final long id;
    public final Function1 onTabSelected;
    public final String title;
    public final Function1 onItemAction;
    public final LazyPagingItems pagingItems;
    public final PagerState pagerState;
    public final Function1 onItemClick;
    public final Function1 onFilterChange;
    public final Function1 onSearch;
    public final String subtitle;
    public final List tabs;

    /**
     * Fields are assigned in the same order in which invoke passes them to ListingsScreen. The
     * trailing int is not stored.
     */
    public ComposeScreenWrapper(long j, String str, String str2, List list, PagerState pagerState, Function1 function1, Function1 function12, LazyPagingItems f2_2, Function0 function0, Function0 function02, Function1 function13, Function1 function14, Function1 function15, int i) {
        this.id = j;
        this.title = str;
        this.subtitle = str2;
        this.tabs = list;
        this.pagerState = pagerState;
        this.onTabSelected = function1;
        this.onItemClick = function12;
        this.pagingItems = f2_2;
        this.onBackClick = function0;
        this.onRefresh = function02;
        this.onItemAction = function13;
        this.onFilterChange = function14;
        this.onSearch = function15;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The value unboxed from obj2 just above is discarded; unboxing only enforces that obj2 is
        // a non-null Integer. The flags passed on come from this constant alone.
        i = RecomposeScopeImplKt.updateChangedFlags(16777217);
        ListingsScreenKt.ListingsScreen(this.id, this.title, this.subtitle, this.tabs, this.pagerState, this.onTabSelected,
                this.onItemClick, this.pagingItems, this.onBackClick, this.onRefresh, this.onItemAction,
                this.onFilterChange, this.onSearch, composer, i);
        return Unit.INSTANCE;
    }
}
