/*
 * Either formats a log line or performs an action, depending on kind. Kind 0 describes an
 * ActivityResult, kind 1 a QrCode, and every other kind opens a new booking on a
 * BookingListFragment3.
 */
package com.jalletia.one.view.activity;

import androidx.activity.result.ActivityResult;

import com.jalletia.one.qr.model.QrCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.booking.ui.BookingListFragment3;

/** @noinspection ALL*/
public final class QrCodeMessageSupplier implements Function0 {
    public final int kind; public final Object payload;
    public QrCodeMessageSupplier(Object payload, int kind) { this.kind = kind; this.payload = payload; }
    @Override
    public final Object invoke() { switch(kind) { case 0: ActivityResult result = (ActivityResult) payload; return "wirelessSettingsLauncher: result = " + result.getResultCode() + " | " + result.getData(); case 1: QrCode qrCode = (QrCode) payload; return "getVelteMexCode: qrCode = " + qrCode; default: ((BookingListFragment3) payload).openNewBooking(); return Unit.INSTANCE; } }
}
