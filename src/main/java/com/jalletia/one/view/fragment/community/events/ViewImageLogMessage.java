/*
 * Lazy log message that captures an image index and builds the onViewImage text only when invoked.
 */
package com.jalletia.one.view.fragment.community.events;

import kotlin.jvm.functions.Function0;

public final class ViewImageLogMessage implements Function0 {
    public final int index;

    public ViewImageLogMessage(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return "onViewImage: index = " + this.index;
    }
}
