/*
 * Captures every argument of PostDetailsScreen so Compose can re-run that screen with the same
 * post, texts, blacklist state, seller id, callbacks and dialog flag. invoke takes the Composer
 * from its first argument, ignores the second, recomputes the two change masks and forwards
 * everything in constructor order.
 */
package app.community.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.one.community.model.PostDetails;
import com.jalletia.one.community.model.domain.BlackListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PostDetailsComposable implements Function2 {
    /**
     * changed and changed1 are the two change masks of the original call; defaults goes to
     * PostDetailsScreen unchanged as its defaults mask.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;
    public final BlackListState blackListState;
    public final Function1 onBlock;
    public final Function0 onRetry;
    public final String postBody;
    public final PostDetails postDetails;
    public final String postTitle;
    public final long sellerId;
    public final boolean showBlockDialog;
    public final Function1 toDelete;
    public final Function1 toEdit;
    public final Function1 toMarkSold;
    public final Function1 toReport;

    /**
     * The five Function1 parameters are stored in order as toMarkSold, toDelete, toEdit, toReport
     * and onBlock, the same order PostDetailsScreen receives them in.
     */
    public PostDetailsComposable(PostDetails postDetails, String str, String str2, BlackListState blackListState, long j, Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, boolean z, int i, int i2, int i3) {
        this.postDetails = postDetails;
        this.postTitle = str;
        this.postBody = str2;
        this.blackListState = blackListState;
        this.sellerId = j;
        this.onRetry = function0;
        this.toMarkSold = function1;
        this.toDelete = function12;
        this.toEdit = function13;
        this.toReport = function14;
        this.onBlock = function15;
        this.showBlockDialog = z;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets its lowest bit set, so 0 becomes 1; changed1 goes through
        // RecomposeScopeImplKt.updateChangedFlags without it, and defaults is passed on as stored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Argument order must match PostDetailsScreen exactly; swapping two Function1 callbacks
        // would still compile but wire the wrong action.
        PostDetailsScreenKt.PostDetailsScreen(this.postDetails, this.postTitle, this.postBody, this.blackListState, this.sellerId, this.onRetry, this.toMarkSold, this.toDelete, this.toEdit, this.toReport, this.onBlock, this.showBlockDialog, composer, changedFlags, changedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
