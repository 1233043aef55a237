/*
 * Captures the arguments of the attendance list, including a paging list and a composable page
 * slot, and forwards them to AttendanceScreens.AttendanceListContent each time Compose invokes it
 * with a composer.
 */
package app.community.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Recomposes the attendance list content with the captured arguments.
public final class PagingContentLambda implements Function2 {
    public final String title;
    public final androidx.paging.compose.LazyPagingItems pagingItems;
    public final Function1 onItemClick;
    public final Function0 onRetry;
    public final Modifier modifier;
    public final ComposableLambdaImpl pageContent;
    /**
     * Unlike the other captured values, flags is private, so only invoke in this class reads it.
     */
    private final int flags;
    /**
     * flags holds the caller's changed flags.
     */
    public PagingContentLambda(String title, androidx.paging.compose.LazyPagingItems pagingItems,
        Function1 onClick, Function0 onRetry, Modifier modifier, ComposableLambdaImpl pageContent,
        int flags) {
        this.title = title;
        this.pagingItems = pagingItems;
        // The constructor's onClick parameter is kept as onItemClick and handed to the list
        // content third, after the paging list.
        this.onItemClick = onClick;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.pageContent = pageContent;
        this.flags = flags;
    }
    @Override public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a non-null Integer, or the casts throw.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue(); // Cannot be null
        // The changed flags come from the flags the caller passed.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The flags converted above have their lowest bit set first: captured flags 0 become 1 and
        // 6 become 7 before updateChangedFlags runs.
        AttendanceScreens.AttendanceListContent(this.title, this.pagingItems, this.onItemClick,
            this.onRetry, this.modifier, this.pageContent, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
