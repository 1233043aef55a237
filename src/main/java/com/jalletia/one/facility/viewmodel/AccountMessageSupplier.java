/*
 * Kotlin no-argument function that returns, by a kind fixed at construction, either Unit.INSTANCE
 * or a fixed log message string, so one class serves several lazily built log lines.
 */
package com.jalletia.one.facility.viewmodel;

import activities.ActivitiesFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountMessageSupplier implements Function0<Object> {
    public final int kind;

    public AccountMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0, 2 and 3 yield Unit; 1 and 4 yield their messages; any other value, such as 5 or
        // -1, yields the default text.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1: {
                List<Integer> tabPositions = ActivitiesFragment.TAB_POSITIONS;
                return "onAccountError: Unable to switch back to previous account.";
            }
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return "fetchAccountList: onBusy...";
            default:
                return "hasNoAuthorizationHeader:            segments do not match";
        }
    }
}
