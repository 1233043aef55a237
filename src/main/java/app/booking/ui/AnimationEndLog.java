/*
 * Holds one continue flag and builds the onAnimationEnd log message from it with
 * StringUtils.appendBool only when invoked, so nothing is formatted at construction.
 */
package app.booking.ui;

import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class AnimationEndLog implements Function0 {

    public final boolean shouldContinue;

    public AnimationEndLog(boolean shouldContinue) {
        this.shouldContinue = shouldContinue;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("onAnimationEnd: continue = ", shouldContinue);
    }
}
