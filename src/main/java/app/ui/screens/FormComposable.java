/*
 * Stores the arguments of one WebPage call so Compose can call WebPage again with the Composer
 * that invoke receives first. The arguments are two strings, three one-argument change callbacks,
 * a save callback and a modifier. The second invoke argument is unused.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function1 onTitleChange;
    public final Function1 onSubtitleChange;
    public final Function1 onDateChange;
    public final Function0 onSave;
    public final Modifier modifier;

    /**
     * The changed argument is discarded, and invoke always passes updateChangedFlags(1), so the
     * caller's change bits never reach WebPage.
     */
    public FormComposable(String title, String subtitle, Function1 onTitleChange, Function1 onSubtitleChange, Function1 onDateChange, Function0 onSave, Modifier modifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.onTitleChange = onTitleChange;
        this.onSubtitleChange = onSubtitleChange;
        this.onDateChange = onDateChange;
        this.onSave = onSave;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        WebViewScreenKt.WebPage(this.title, this.subtitle, this.onTitleChange, this.onSubtitleChange, this.onDateChange, this.onSave, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
