/*
 * Wraps one ConfirmationDialog call so Compose can replay it during recomposition. It keeps the
 * two strings, the submit and cancel callbacks and the modifier that were captured when it was
 * built.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays ConfirmationDialog with the captured title, body, callbacks and modifier, using the
 * Composer from the first invoke argument.
 */
public final class PostEditorComposable implements Function2 {
    public final String title;
    public final String body;
    public final Function0 onSubmit;
    public final Function0 onCancel;
    public final Modifier modifier;

    /**
     * The changed argument is dropped, and invoke always passes the fixed value 3073 through
     * updateChangedFlags instead.
     */
    public PostEditorComposable(String title, String body, Function0 onSubmit, Function0 onCancel, Modifier modifier, int changed) {
        this.title = title;
        this.body = body;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        TimeslotScreenKt.ConfirmationDialog(this.title, this.body, this.onSubmit, this.onCancel, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(3073), 0);
        return Unit.INSTANCE;
    }
}
