/*
 * Captures the arguments of MainActivity.ComposeDatePopup so Compose can rerun it as a lambda that
 * takes a Composer and a changed mask. invoke ignores the incoming mask. It passes the stored
 * flags, with bit 1 set, through updateChangedFlags, then calls the popup with the stored
 * visibility and date.
 */
package com.jalletia.one.view.activity;

import java.util.Date;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainActivityContentRenderer implements Function2 {
    public final MainActivity activity;
    public final boolean visible;
    public final Date date;
    /**
     * Changed-flags mask from the original call, reused on each rerun instead of the one passed to
     * invoke.
     */
    public final int changedFlags;

    public MainActivityContentRenderer(MainActivity activity, boolean visible, Date date, int changedFlags) {
        this.activity = activity;
        this.visible = visible;
        this.date = date;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerInstance = (Composer) composer;
        ((Integer) changed).intValue();
        int _requestCode = MainActivity.REQUEST_CODE_NONE;
        int composerFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        activity.ComposeDatePopup(visible, date, composerInstance, composerFlags);
        return Unit.INSTANCE;
    }
}
