/*
 * Formats five debug messages, one per variant. Each reads one thing from the stored value: a
 * MainActivity's back stack count, a VCard kind, a Resource, a response body or a fragment's time
 * slots.
 */
package com.jalletia.one.view.activity;

import elrerel.NewRecurringExtensionFragment;

import auth.coroutines.ToStringHelpers;

import app.network3.ListLogFormatter;

import strings.IntLogFormatter;

import com.jalletia.common.model.Resource;

import ezvcard.VCard;

import kotlin.jvm.functions.Function0;

import okhttp3.ResponseBody;

public final class DebugMessageSupplier2 implements Function0 {
    public final int variant;
    public final Object value;

    public DebugMessageSupplier2(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The count is read when invoke runs, so the message reflects the back stack at
                // that moment, not when this object was created.
                return IntLogFormatter.format(((MainActivity) this.value).getSupportFragmentManager().getBackStackEntryCount(), "backStackEntryCount: ");
            case 1:
                return "buildVCardData: kind = " + ((VCard) this.value).getKind();
            case 2:
                return ToStringHelpers.concatResource("ScreenContent: offlineSubjectsResource = ", (Resource) this.value);
            case 3:
                return "getErrorMessage: body: " + ((ResponseBody) this.value);
            default:
                return ListLogFormatter.appendList(((NewRecurringExtensionFragment) this.value).getTimeSlots(), "fragmentResultListener: timeslots = ");
        }
    }
}
