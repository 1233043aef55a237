/*
 * Lambda whose kind picks between log strings and one action. Kind 0 logs the size of an organized
 * message list, 1 logs an auth resource, 2 runs a wrapped Function0, and any other kind logs a
 * data list.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import com.jalletia.common.model.Resource;

import java.util.ArrayList;
import java.util.List;

import app.cache.disk.ListConcat;
import auth.coroutines.ToStringHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListLogSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ListLogSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return strings.IntLogFormatter.concat(((ArrayList) target).size(), "Messages: organized = ");
            case 1:
                return ToStringHelpers.concatResource("handleAuthResponse: resource = ", (Resource) target);
            case 2:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                return ListConcat.concatWithList("load: dataList = ", (List) target);
        }
    }
}
