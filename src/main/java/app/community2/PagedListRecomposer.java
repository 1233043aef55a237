/*
 * Calls the PagedPostList composable again with arguments captured at construction when Compose
 * invokes it with a Composer and an Integer. The constructor copies the id, the texts, the paging
 * items and two callbacks into fields. invoke passes them on unchanged together with the composer.
 */
package app.community2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.community3.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.paging.compose.LazyPagingItems;

public final class PagedListRecomposer implements Function2 {
    public final long id;
    public final String text;
    public final String secondaryText;
    public final LazyPagingItems receiver;
    public final Function1 onAction;
    public final Function1 onSecondaryAction;

    /**
     * The changed argument is accepted but not kept; invoke takes its flags from a fixed constant
     * instead.
     */
    public PagedListRecomposer(long id, String text, String secondaryText, LazyPagingItems items, Function1 onAction, Function1 onSecondaryAction, int changed) {
        ComposableLambda toolbarTitle = ComposableLambdas.ToolbarTitle;
        this.id = id;
        this.text = text;
        this.secondaryText = secondaryText;
        this.receiver = items;
        this.onAction = onAction;
        this.onSecondaryAction = onSecondaryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposableLambda toolbarTitle = ComposableLambdas.ToolbarTitle;
        // The second argument is unboxed below, but its value is not used; it must still be an
        // Integer, or the cast fails.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from a fixed constant, not from the caller, so every recomposition passes
        // the same value to PagedPostList.
        int updated = RecomposeScopeImplKt.updateChangedFlags(28673);
        PostListKt.PagedPostList(this.id, this.text, this.secondaryText, this.receiver, this.onAction, this.onSecondaryAction, composer, updated);
        return Unit.INSTANCE;
    }
}
