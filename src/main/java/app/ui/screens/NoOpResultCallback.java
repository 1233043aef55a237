package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import codec.PositionCodec;

// Accepts the value and does nothing with it
public final class NoOpResultCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // The cast still throws ClassCastException when the value is not a PositionCodec.
        PositionCodec positionCodec = (PositionCodec) obj;
        return Unit.INSTANCE;
    }
}
