package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui3.AlertDialogShapes;
import app.ui3.AlertDialogTypography;
import app.ui3.ColorSchemeState;

import material.ColorSpec;
import material.ThemeShapes;
import material.ThemeTypography;

import runtime.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSlotLambda implements Function2 {
    public final ColorSpec state;
    public final ColorSchemeState callback;
    public final ThemeShapes config;
    public final AlertDialogShapes options;
    public final AlertDialogTypography layout;
    public final ThemeTypography modifier;
    public final ComposableLambda data;

    public ComposableSlotLambda(ColorSpec state, ColorSchemeState callback, ThemeShapes config, AlertDialogShapes options, ThemeTypography modifier, AlertDialogTypography layout, ComposableLambda data, int flags) {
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
        AppTheme.ThemeContent(this.state, this.callback, this.config, this.options, this.modifier, this.layout, this.data, composer, RecomposeScopeImplKt.updateChangedFlags(1572865));
        return Unit.INSTANCE;
    }
}
