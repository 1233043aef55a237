/*
 * Kind 0 returns the Integer argument unchanged; every other kind returns String.valueOf of it, so
 * null becomes the string null.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper implements Function1 {
    public final int kind;

    public IdentityMapper(int kind) {
    	this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            Integer num = (Integer) obj;
            // Calling intValue forces unboxing, so a null argument under kind 0 throws
            // NullPointerException.
            num.intValue();
            int i3 = MainActivity.DEFAULT_STATE;
            return num;
        } else if (i != 1) {
            return String.valueOf(obj);
        } else {
            return String.valueOf(obj);
        }
    }
}
