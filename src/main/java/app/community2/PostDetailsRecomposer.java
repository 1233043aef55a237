/*
 * Calls the PostCard composable again with the id, texts, details, painter and callback captured
 * at construction when Compose invokes it with a Composer and an Integer. The Integer's value is
 * ignored. The stored changed mask is reused with bit 0 set, so each restart passes updated flags.
 */
package app.community2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.one.community.model.PostDetails;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PostDetailsRecomposer implements Function2 {
    public final long id;
    public final String text;
    public final String secondaryText;
    public final PostDetails details;
    /**
     * The painter is handed to PostCard as its fifth argument.
     */
    public final Painter receiver;
    public final Function1 onAction;
    public final int changed;

    public PostDetailsRecomposer(long id, String text, String secondaryText, PostDetails details, Painter imagePainter, Function1 onAction, int changed) {
        this.id = id;
        this.text = text;
        this.secondaryText = secondaryText;
        this.details = details;
        this.receiver = imagePainter;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: a changed value of 6 becomes 7 before updateChangedFlags converts it.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PostCardKt.PostCard(this.id, this.text, this.secondaryText, this.details, this.receiver, this.onAction, composer, updated);
        return Unit.INSTANCE;
    }
}
