/*
 * Takes a PositionCodec, ignores it and returns Unit. The cast still makes any other argument type
 * throw ClassCastException.
 */
package app.ui;

import codec.PositionCodec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class NoOpFormResultAction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PositionCodec positionCodec = (PositionCodec) obj;
        return Unit.INSTANCE;
    }
}
