/*
 * Reruns the ImagePicker composable with an ImageData, a Painter, two Function0 callbacks and a
 * Function1, all captured at construction. invoke casts its first argument to Composer and ignores
 * the value of the Integer second argument. It forwards the stored changed mask, with bit 0 set,
 * through updateChangedFlags.
 */
package app.community2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.imagedata.ImageData;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenRecomposer implements Function2 {
    public final ImageData receiver;
    public final Painter painter;
    public final Function0 primaryAction;
    public final Function0 callback;
    public final Function1 action;
    public final int changed;

    /**
     * The iconRecomposer parameter is stored as painter and passed to ImagePicker as its second
     * argument.
     */
    public ScreenRecomposer(ImageData data, Painter iconRecomposer, Function0 primaryAction, Function0 callback, Function1 action, int changed) {
        this.receiver = data;
        this.painter = iconRecomposer;
        this.primaryAction = primaryAction;
        this.callback = callback;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ImagePickerKt.ImagePicker(this.receiver, this.painter, this.primaryAction, this.callback, this.action, composer, updated);
        return Unit.INSTANCE;
    }
}
