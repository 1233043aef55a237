/*
 * Depending on kind, either clears an input-selector state or lazily builds a log message from a
 * vCard or a cache view model.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel;

import ezvcard.VCard;

import androidx.compose.runtime.MutableState;
import strings.StringLogFormatter;
import session.UserTokenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatVCardSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public ChatVCardSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.value).setValue(InputSelector.NONE);
                return Unit.INSTANCE;
            case 1:
                return "buildVCardData: structuredName = " + ((VCard) this.value).getStructuredName();
            default:
                // The user token is looked up only when this branch runs.
                return StringLogFormatter.format("inMemoryCacheViewModel.userToken ", UserTokenKt.getUserToken((InMemoryCacheViewModel) this.value));
        }
    }
}
