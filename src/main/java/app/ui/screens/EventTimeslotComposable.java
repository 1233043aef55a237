/*
 * Captures every argument of one TimeslotActions call so Compose can replay that call when it
 * recomposes the scope. The arguments are the timeslot, an optional capacity, seven action
 * callbacks and a modifier. invoke takes the Composer from its first argument and ignores the
 * second.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalletia.one.community.model.EventTimeslotInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EventTimeslotComposable implements Function2 {
    public final EventTimeslotInfo timeslot;
    /**
     * The capacity is an Integer rather than an int, so it may be null, and it is passed to
     * TimeslotActions as is.
     */
    public final Integer capacity;
    public final Function0 onSelect;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onJoin;
    public final Function0 onLeave;
    public final Function0 onShare;
    public final Function0 onReport;
    public final Modifier modifier;
    /**
     * Unlike the other wrappers here, this class keeps the caller's changed bits and ORs in 1
     * before passing them through updateChangedFlags.
     */
    public final int changedFlags;

    public EventTimeslotComposable(EventTimeslotInfo timeslot, Integer capacity, Function0 onSelect, Function0 onEdit,
            Function0 onDelete, Function0 onJoin, Function0 onLeave, Function0 onShare,
            Function0 onReport, Modifier modifier, int changedFlags) {
        this.timeslot = timeslot;
        this.capacity = capacity;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onJoin = onJoin;
        this.onLeave = onLeave;
        this.onShare = onShare;
        this.onReport = onReport;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        TimeslotScreenKt.TimeslotActions(this.timeslot, this.capacity, this.onSelect, this.onEdit, this.onDelete,
                this.onJoin, this.onLeave, this.onShare, this.onReport, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
