/*
 * Builds log message strings only when invoked, with kind choosing the text. Kind 0 describes the
 * fragment's event details, and any other kind lists the decrypted form of each QR code match
 * together with the match count. The target is cast to the type its kind expects, so a mismatched
 * pairing throws ClassCastException on invoke.
 */
package com.jalletia.one.view.fragment.community.events;

import com.jalletia.one.qr.model.QrCode;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class EventDetailsLogSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public EventDetailsLogSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "EventDetailsScreen: details = " + ((CommunityEventDetailsFragment) target).getDetails();
            default:
                List matches = (List) target;
                int size = matches.size();
                Iterable iterable = (Iterable) matches;
                // The target is a List, so collectionSizeOrDefault returns its size and the
                // default of 10 is not used.
                ArrayList decrypted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));

                for (QrCode qrCode : (Iterable<QrCode>) iterable) {
                    decrypted.add(qrCode.toDecryptedString());
                }

                List decryptedList = (List) decrypted;
                return "getCurrentQrCode: matches (" + size + ") = " + decryptedList;
        }
    }
}
