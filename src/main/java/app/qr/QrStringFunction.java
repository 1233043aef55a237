package app.qr;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

public final class QrStringFunction implements Function0 {
    public final int caseIndex;

    public QrStringFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // No payload is held. Index 0 yields Unit, 1 the directionalities by value, and any
        // index from 3 up returns the QR encode-failure message.
        switch (this.caseIndex) {
            case 0:
                return Unit.INSTANCE;
            case 1: {
                java.util.Map<Integer, CharDirectionality> byValue = new java.util.LinkedHashMap<>();
                for (CharDirectionality d : CharDirectionality.values()) byValue.put(d.getValue(), d);
                return byValue;
            }
            case 2:
                return "load: Deleting old data...";
            default:
                return "updateQrImage: Failed to encode QR code.";
        }
    }
}
