/*
 * Captures a profile, back and save callbacks and a Modifier for one ProfileSettingsComposable
 * call in ProfileFormScreenKt, and replays it on each invoke. Of the two stored flag words, only
 * the first passes through updateChangedFlags.
 */
package profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalletia.one.profile.model.LocalUserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileSettingsComposable implements Function2 {
    public final int changedFlags;
    /**
     * Passed on exactly as stored, without the low bit set.
     */
    public final int changedFlags2;
    public final Function0 onBack;
    public final Function1 onSave;
    public final LocalUserProfile profile;
    public final Modifier modifier;

    public ProfileSettingsComposable(LocalUserProfile profile, Function0 onBack, Function1 onSave, Modifier modifier, int changedFlags, int changedFlags2) {
        this.profile = profile;
        this.onBack = onBack;
        this.onSave = onSave;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The first word gets bit 1 set, so 10 becomes 11; the second goes out unchanged.
        ProfileFormScreenKt.ProfileSettingsComposable(this.profile, this.onBack, this.onSave, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
        return Unit.INSTANCE;
    }
}
