/*
 * Captures the ten arguments of one CompanyCard call, with label, value, hint, error, enabled
 * flag, Modifier, icon and two callbacks, and replays that call on each invoke with the composer
 * given. The stored flag word is reused on every replay.
 */
package profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import image.ImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileFieldComposable implements Function2 {
    public final int changedFlags;
    public final String error;
    /**
     * A boxed Boolean, so null can be stored and is passed on as is.
     */
    public final Boolean enabled;
    public final ImagePainter icon;
    public final String hint;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Function0 onDone;
    public final String value;
    public final String label;

    public ProfileFieldComposable(String label, String value, String hint, String error, Boolean enabled, Modifier modifier, ImagePainter icon, Function0 onClick, Function0 onDone, int changedFlags) {
        this.label = label;
        this.value = value;
        this.hint = hint;
        this.error = error;
        this.enabled = enabled;
        this.modifier = modifier;
        this.icon = icon;
        this.onClick = onClick;
        this.onDone = onDone;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Arguments keep constructor order; the stored flag word has its lowest bit set, so 0
        // becomes 1.
        CompanyCardKt.CompanyCard(this.label, this.value, this.hint, this.error, this.enabled, this.modifier, this.icon, this.onClick, this.onDone, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
