package app.connection;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.cache.disk.ListConcat;

/**
 * Supplies a log message for the captured list: scanned keys (kind 0) or selected slots
 * (any other kind).
 */
public final class SlotSelectionLog implements Function0 {

    public final List slots;
    public final int kind;

    public SlotSelectionLog(List slots, int kind) {
        this.slots = slots;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, not just 1, labels the list as selected slots; the list is read
        // only when invoked.
        switch (kind) {
            case 0:
                return ListConcat.concatWithList("tryScanning: keys = ", slots);
            default:
                return ListConcat.concatWithList("processSelection: selectedSlots = ", slots);
        }
    }
}
