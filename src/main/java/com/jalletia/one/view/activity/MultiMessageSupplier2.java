/*
 * Produces a log message by kind from a source object that is cast to an activity, a vCard, a menu
 * add-on or a booking cancellation fragment; the getters are called only when invoke runs.
 */
package com.jalletia.one.view.activity;

import app.booking.ui.BookingCancellationFragment;

import app.cache.disk.ListConcat;

import com.jalletia.one.community.model.domain.OpcItemAddOn;

import ezvcard.VCard;

public final class MultiMessageSupplier2 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object source;

    public MultiMessageSupplier2(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        String concat;
        String str;
        int i = this.kind;
        Object obj = this.source;
        switch(i) {
            case 0:
                int i2 = MainActivity.REQUEST_CODE_NONE;
                // Calls loadPollingInfo on the activity each time the message is built, so the
                // logged poll reflects stored state at that moment.
                str = "Polls: savedPoll = " + ((MainActivity) obj).loadPollingInfo();
                return str;
            case 1:
                // The label and the vCard's email list are joined by ListConcat.concatWithList,
                // which decides how the list is rendered.
                concat = ListConcat.concatWithList("buildLocalUserProfileVCardData: emails = ", ((VCard) obj).getEmails());
                return concat;
            case 2:
                str = "MenuItemContent: required = " + ((OpcItemAddOn) obj).getName() + " (" + ((OpcItemAddOn) obj).getId() + ")";
                return str;
            // Every kind other than 0 to 2 assumes a BookingCancellationFragment.
            default:
                str = "onCreate: booking = " + ((BookingCancellationFragment) obj).getBooking();
                return str;
        }
    }
}
