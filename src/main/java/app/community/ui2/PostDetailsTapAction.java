/*
 * Binds one PostDetails to a one-argument tap callback so it fits where a no-argument action is
 * expected; each invoke passes that same post to onTap and returns Unit.
 */
package app.community.ui2;

import com.jalletia.one.community.model.PostDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PostDetailsTapAction implements Function0 {
    public final PostDetails post;
    public final Function1 onTap;

    public PostDetailsTapAction(Function1 function1, PostDetails postDetails) {
        this.onTap = function1;
        this.post = postDetails;
    }

    @Override
    public final Object invoke() {
        this.onTap.invoke(this.post);
        return Unit.INSTANCE;
    }
}
