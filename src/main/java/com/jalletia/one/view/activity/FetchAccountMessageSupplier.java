/*
 * Supplies the no-connection log message for fetchAccountList; kinds 0, 1 and 2 return
 * Unit.INSTANCE instead of text.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FetchAccountMessageSupplier implements Function0 {
    public final int kind;
    public FetchAccountMessageSupplier(int kind) { this.kind = kind; }
    @Override
    public final Object invoke() { switch(kind) { case 0: return Unit.INSTANCE; case 1: return Unit.INSTANCE; case 2: return Unit.INSTANCE; default: return "fetchAccountList: Error fetching list. No connection."; } }
}
