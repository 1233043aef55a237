/*
 * Binds one PostDetails to a one-argument share callback so it fits where a no-argument action is
 * expected; each invoke passes that same post to onShare and returns Unit.
 */
package app.community.ui2;

import com.jalletia.one.community.model.PostDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PostDetailsShareAction implements Function0 {
    public final PostDetails post;
    public final Function1 onShare;

    public PostDetailsShareAction(Function1 function1, PostDetails postDetails) {
        this.onShare = function1;
        this.post = postDetails;
    }

    @Override
    public final Object invoke() {
        this.onShare.invoke(this.post);
        return Unit.INSTANCE;
    }
}
