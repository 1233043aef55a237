/*
 * Captures a profile, a name, edit and delete callbacks and a Modifier for a ProfileVCard call,
 * and replays that call on each invoke. Two flag words are kept: the first goes through
 * updateChangedFlags, the second is passed on as stored.
 */
package profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalletia.one.profile.model.LocalUserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileComposable implements Function2 {
    public final int changedFlags;
    /**
     * Second flag word, passed to ProfileVCard untouched and without its lowest bit set.
     */
    public final int changedFlags2;
    public final Function0 onDelete;
    public final Function0 onEdit;
    public final LocalUserProfile profile;
    public final String name;
    public final Modifier modifier;

    public ProfileComposable(LocalUserProfile profile, String name, Function0 onEdit, Function0 onDelete, Modifier modifier, int changedFlags, int changedFlags2) {
        this.profile = profile;
        this.name = name;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Only the first word has its low bit set, so stored words 8 and 2 go out as
        // updateChangedFlags(9) and 2.
        ProfileVCardKt.ProfileVCard(this.profile, this.name, this.onEdit, this.onDelete, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
        return Unit.INSTANCE;
    }
}
