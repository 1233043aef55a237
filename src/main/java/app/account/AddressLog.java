/*
 * Builds a log message only when invoke runs, through the Function0 contract. The stored kind
 * picks the branch, and the stored target is cast to the type that branch needs. A target of the
 * wrong type throws ClassCastException at call time, not at construction.
 */
package app.account;

import com.jalletia.one.auth.viewmodel.AuthViewModel;

import ezvcard.VCard;

import kotlin.jvm.functions.Function0;

import app.login.VerifyTrustedDeviceFragment;

import app.booking.ui.BookingCreationFragment;

import app.cache.disk.ListConcat;

/**
 * Supplies a log message selected by {@code kind}, built from the captured {@code target}.
 */
public final class AddressLog implements Function0 {

    public final Object target;
    public final int kind;

    public AddressLog(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects a VCard, kind 1 a VerifyTrustedDeviceFragment, and any other kind a
        // BookingCreationFragment.
        switch (kind) {
            case 0:
                return ListConcat.concatWithList("buildLocalUserProfileVCardData: addresses = ", ((VCard) target).getAddresses());

            case 1:
                // The token is only tested against null, so the message records whether a token
                // exists and not its value.
                String accessToken = ((AuthViewModel) ((VerifyTrustedDeviceFragment) target).getAuthViewModelProvider().getValue()).getRepository().getAccessToken();
                return "showMainScreen: hasAccessToken = " + (accessToken != null);
            default:
                return ListConcat.concatWithList("fragmentResultListener: time slots = ", ((BookingCreationFragment) target).timeSlots);
        }
    }
}
