/*
 * Stores all fifteen arguments of one OpcSearchComposablesKt.SearchTopBar call, plus three flag
 * words, so invoke can repeat that call with the Composer it receives. The three ints are handled
 * separately: the first changed word gets bit 0 set, the second is only passed through
 * updateChangedFlags, and defaultFlags goes through unchanged.
 */
package app.opc.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalletia.one.community.model.domain.OpcSearchResult;
import com.jalletia.one.view.fragment.community.opc.main.OpcSearchPage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.focus.FocusRequester;

/**
 * Restart lambda that re-invokes SearchTopBar with the captured arguments.
 */
public final class OpcSearchComposable implements Function2 {

    public final FocusRequester state;
    public final boolean loading;
    public final OpcSearchPage page;
    public final String searchTerm;
    public final List results;
    public final List categories;
    public final List selectedIds;
    public final OpcSearchResult searchResult;
    public final Modifier modifier;
    /**
     * onSearch, onSelect and onFilter are all Function1, so the constructor order must match
     * SearchTopBar's parameter order exactly or callbacks will be silently swapped.
     */
    public final Function1 onSearch;
    public final Function2 onSubmit;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Function1 onFilter;
    public final Function0 onClear;
    /**
     * First changed-flags word; it is the only one that receives the bit 0 OR in invoke.
     */
    public final int changedFlags;
    /**
     * Second changed-flags word, adjusted by updateChangedFlags without any extra bit.
     */
    public final int changedFlags2;
    /**
     * Passed to SearchTopBar exactly as captured, with no library adjustment.
     */
    public final int defaultFlags;

    public OpcSearchComposable(final FocusRequester state,
            final boolean loading,
            final OpcSearchPage page,
            final String searchTerm,
            final List results,
            final List categories,
            final List selectedIds,
            final OpcSearchResult searchResult,
            final Modifier modifier,
            final Function1 onSearch,
            final Function2 onSubmit,
            final Function0 onBack,
            final Function1 onSelect,
            final Function1 onFilter,
            final Function0 onClear,
            final int changedFlags,
            final int changedFlags2,
            final int defaultFlags) {
        this.state         = state;
        this.loading       = loading;
        this.page          = page;
        this.searchTerm    = searchTerm;
        this.results       = results;
        this.categories    = categories;
        this.selectedIds   = selectedIds;
        this.searchResult  = searchResult;
        this.modifier      = modifier;
        this.onSearch      = onSearch;
        this.onSubmit      = onSubmit;
        this.onBack        = onBack;
        this.onSelect      = onSelect;
        this.onFilter      = onFilter;
        this.onClear       = onClear;
        this.changedFlags  = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags  = defaultFlags;
    }

    @Override
    public Object invoke(final Object composer, final Object el) {
        ((Integer) el).intValue();
        // The Integer argument is unboxed and dropped. With changedFlags 6 and changedFlags2 6,
        // the first becomes 7 before adjustment while the second stays 6.
        int $flags  = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int $flags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // Both adjusted words and the raw defaultFlags follow the Composer, in that order.
        OpcSearchComposablesKt.SearchTopBar(state, loading, page, searchTerm,
                results, categories, selectedIds, searchResult, modifier,
                onSearch, onSubmit, onBack, onSelect, onFilter, onClear,
                (Composer) composer, $flags, $flags2, defaultFlags);
        return Unit.INSTANCE;
    }
}
