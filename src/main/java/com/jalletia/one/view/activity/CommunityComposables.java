/*
 * Unboxes its Integer argument and returns Unit. A null argument or a non-Integer one throws
 * before Unit is reached.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommunityComposables implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        int i = BaseActivity.actionBarHeight;
        return Unit.INSTANCE;
    }
}
