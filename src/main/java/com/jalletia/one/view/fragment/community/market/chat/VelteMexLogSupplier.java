/*
 * Returns constants chosen by kind. Kinds 0 and 1 return Unit, and any other kind returns the
 * success message for a VelteMex code update.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import com.jalletia.one.feature.hid.service.HidUpdateService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import rx.EventChannel;

public final class VelteMexLogSupplier implements Function0 {
    public final int kind;

    public VelteMexLogSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // The static error reporter is read, but this kind returns Unit just as kind 0
                // does.
                EventChannel eventChannel = HidUpdateService.errorReporter;
                return Unit.INSTANCE;
            default:
                return "getVelteMexCode: Success -> updateQrPass";
        }
    }
}
