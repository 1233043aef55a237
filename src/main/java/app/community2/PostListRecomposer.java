/*
 * Recomposes PostListContent with the id, texts, flag, item list and callback captured at
 * construction. Compose calls invoke with a Composer and an Integer. The Integer is unboxed but
 * not used, and the stored changed mask, with bit 0 set, is converted by updateChangedFlags before
 * the call.
 */
package app.community2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.community.postsheet.EmptyPostsComposables;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposableLambda;

public final class PostListRecomposer implements Function2 {
    public final long id;
    public final String text;
    public final String secondaryText;
    public final boolean flag;
    /**
     * This class keeps the same list instance it was given and passes it on as is.
     */
    public final List items;
    public final Function1 onAction;
    public final int changed;

    public PostListRecomposer(long id, String text, String secondaryText, boolean flag, List items, Function1 onAction, int changed) {
        ComposableLambda emptyPostsContent = EmptyPostsComposables.emptyPostsContent;
        this.id = id;
        this.text = text;
        this.secondaryText = secondaryText;
        this.flag = flag;
        this.items = items;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposableLambda emptyPostsContent = EmptyPostsComposables.emptyPostsContent;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is always set, even when changed is 0; for example, 0 becomes 1 and 4 becomes 5.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PostListKt.PostListContent(this.id, this.text, this.secondaryText, this.flag, this.items, this.onAction, composer, updated);
        return Unit.INSTANCE;
    }
}
