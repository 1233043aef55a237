/*
 * Keeps the color scheme, its state, shapes, typography and content slot for AppTheme.ThemeContent
 * and calls that composable again with them whenever it is invoked with a Composer. The second
 * argument is unboxed as an Integer, but the changed flags always come from a fixed constant.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui3.AlertDialogShapes;
import app.ui3.AlertDialogTypography;
import app.ui3.ColorSchemeState;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSlotLambda implements Function2 {
    public final ColorScheme state;
    public final ColorSchemeState callback;
    public final Shapes config;
    public final AlertDialogShapes options;
    public final AlertDialogTypography layout;
    public final Typography modifier;
    public final ComposableLambda data;

    /**
     * Parameter order differs from field order: the Typography comes fifth and the
     * AlertDialogTypography sixth, and invoke passes modifier before layout to keep that order for
     * ThemeContent.
     */
    public ComposableSlotLambda(ColorScheme state, ColorSchemeState callback, Shapes config, AlertDialogShapes options, Typography modifier, AlertDialogTypography layout, ComposableLambda data, int flags) {
        this.state = state;
        this.callback = callback;
        this.config = config;
        this.options = options;
        this.modifier = modifier;
        this.layout = layout;
        this.data = data;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The ComposableLambda content is handed over as a plain Function2, and the trailing 0
        // fills the last int parameter of ThemeContent.
        AppTheme.ThemeContent(this.state, this.callback, this.config, this.options, this.modifier, this.layout, (Function2) this.data, composer, RecomposeScopeImplKt.updateChangedFlags(1572865), 0);
        return Unit.INSTANCE;
    }
}
