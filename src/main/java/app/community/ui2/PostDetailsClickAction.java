/*
 * Binds one PostDetails to a one-argument callback so it fits where a no-argument action is
 * expected; each invoke calls onClick with that same post and returns Unit.
 */
package app.community.ui2;

import com.jalletia.one.community.model.PostDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PostDetailsClickAction implements Function0 {
    public final Function1 onClick;
    public final PostDetails post;

    public PostDetailsClickAction(Function1 function1, PostDetails postDetails) {
        this.onClick = function1;
        this.post = postDetails;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.post);
        return Unit.INSTANCE;
    }
}
