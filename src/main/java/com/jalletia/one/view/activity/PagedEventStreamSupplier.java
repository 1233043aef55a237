/*
 * Does one of two things on invoke: kind 0 runs a stored click callback, and any other kind
 * returns a log line describing a Flow.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

public final class PagedEventStreamSupplier implements Function0 {
    public final int kind; public final Object payload;
    public PagedEventStreamSupplier(Object payload, int kind) { this.kind = kind; this.payload = payload; }
    @Override
    public final Object invoke() { switch(kind) { case 0: Function0 dashboardClick = (Function0) payload; dashboardClick.invoke(); return Unit.INSTANCE; default: Flow flow = (Flow) payload; return "getPagedEventStream: flow = " + flow; } }
}
