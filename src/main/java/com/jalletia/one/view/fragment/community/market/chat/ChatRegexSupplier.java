/*
 * Supplies, by kind, a markup-matching regex, a fixed failure label, or Unit.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import com.jalletia.one.feature.hid.service.HidUpdateService;

import rx.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class ChatRegexSupplier implements Function0 {
    public final int kind;

    public ChatRegexSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Builds a new Regex on each call with six alternatives: http or https links up to
                // whitespace, backtick spans, @names, and words wrapped in *, _ or ~. The group
                // that matched tells which kind it is, so "@sam" fills group 3.
                return new Regex("(https?://[^\\s\\t\\n]+)|(`[^`]+`)|(@\\w+)|(\\*[\\w]+\\*)|(_[\\w]+_)|(~[\\w]+~)");
            case 1:
                // The field is read but its value is not used.
                EventChannel unused = HidUpdateService.errorReporter;
                return "handleMobileKeysTransactionFailed";
            case 2:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
