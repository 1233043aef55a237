/*
 * Maps a Float to half its value, for example 40f to 20f; a non-Float input throws
 * ClassCastException.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import kotlin.jvm.functions.Function1;

public final class HalfFloatMapper implements Function1 {
    @Override
    public final Object invoke(Object it) {
        return ((Float) it).floatValue() * 0.5f;
    }
}
