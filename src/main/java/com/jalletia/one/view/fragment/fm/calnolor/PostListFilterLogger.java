package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostListFilterLogger implements Function0 {
    public final int kind;
    public final Object payload;

    public PostListFilterLogger(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.payload;
        // Only kind 0 acts, calling o() on the payload. Every kind above 1 is treated as a load
        // result.
        switch (i) {
            case 0:
                ((x6.n0_2) obj).o();
                return Unit.INSTANCE;
            case 1:
                return "PostListFilter: categoryStates = " + ((r2.t_2) obj);
            default:
                return "load: result = " + ((androidx.paging.r2_2.b_2) obj);
        }
    }
}
