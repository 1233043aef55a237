/*
 * Builds a log message when invoked. The stored kind decides whether the target is read as a
 * VCard, a state flow, a MobileAccessFragment or a NewRecurringExtensionFragment. A mismatched
 * target throws ClassCastException inside invoke.
 */
package app.account;

import ezvcard.VCard;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.cyneza.ui2.MobileAccessFragment;

import elrerel.NewRecurringExtensionFragment;

import app.network3.ListLogFormatter;

import app.cache.disk.ListConcat;

/**
 * Supplies a log message selected by {@code kind}, built from the captured {@code target}.
 */
public final class VCardLogSupplier implements Function0 {

    public final int kind;
    public final Object target;

    public VCardLogSupplier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 are matched explicitly, and any other value takes the fragment branch.
        switch (kind) {
            case 0:
                return ListConcat.concatWithList("buildVCardData: addresses = ", ((VCard) target).getAddresses());
            case 1:
                // The flow object itself is concatenated through its toString, not a value read
                // from it.
                return "processEndPointCatchingExceptions: result: " + (MutableStateFlow) target;
            case 2:
                return "onPause: refreshJob = " + ((MobileAccessFragment) target).getPollingJob();
            default:
                NewRecurringExtensionFragment fragment = (NewRecurringExtensionFragment) target;
                // The available-unit list goes first and the prefix second, the order
                // ListLogFormatter expects.
                return ListLogFormatter.appendList(fragment.getAvailableAhus(), "fragmentResultListener: availableAhus = ");
        }
    }
}
