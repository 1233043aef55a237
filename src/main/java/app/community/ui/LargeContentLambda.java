/*
 * Captures the full set of attendance screen arguments, including three snapshot lists, three
 * paging lists and six callbacks, and replays them into AttendanceScreens.AttendanceScreen when
 * Compose invokes it with a composer. The two captured flag words are converted into changed flags
 * just before that call. Every field is final and set only in the constructor, so each
 * recomposition reuses the same captured values.
 */
package app.community.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalletia.one.obtavo.model.RtdbEmergencyBroadcast;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes the attendance screen with the captured arguments.
public final class LargeContentLambda implements Function2 {
    public final String title;
    public final boolean isLoading;
    public final RtdbEmergencyBroadcast.ConfirmationCount confirmationCount;
    public final SnapshotStateList pageStateFirst;
    public final SnapshotStateList pageStateSecond;
    public final SnapshotStateList pageStateThird;
    public final androidx.paging.compose.LazyPagingItems pagedItems;
    public final androidx.paging.compose.LazyPagingItems pagedAlerts;
    public final androidx.paging.compose.LazyPagingItems pagedRequests;
    public final Function1 onSelect;
    public final Function2 onConfirm;
    public final Function2 onDismiss;
    public final Function1 onNavigate;
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final Modifier modifier;
    /**
     * flagsA and flagsB are the caller's two flag words; they are converted separately in invoke
     * and not changed after construction.
     */
    public final int flagsA;
    public final int flagsB;
    /**
     * Each argument is stored as given, with no null check and no copy of the snapshot lists, so
     * the screen sees any later change the lists' owner makes to them.
     */
    public LargeContentLambda(String title, boolean isLoading, RtdbEmergencyBroadcast.ConfirmationCount confirmationCount,
        SnapshotStateList pageStateFirst, SnapshotStateList pageStateSecond, SnapshotStateList pageStateThird,
        androidx.paging.compose.LazyPagingItems pagedItems,
        androidx.paging.compose.LazyPagingItems pagedAlerts, androidx.paging.compose.LazyPagingItems pagedRequests,
        Function1 onSelect, Function2 onConfirm, Function2 onDismiss,
        Function1 onNavigate, Function0 onBack, Function0 onRefresh,
        Modifier modifier, int flagsA, int flagsB) {
        this.title = title;
        this.isLoading = isLoading;
        this.confirmationCount = confirmationCount;
        this.pageStateFirst = pageStateFirst;
        this.pageStateSecond = pageStateSecond;
        this.pageStateThird = pageStateThird;
        this.pagedItems = pagedItems;
        this.pagedAlerts = pagedAlerts;
        this.pagedRequests = pagedRequests;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onNavigate = onNavigate;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.modifier = modifier;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }
    @Override public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a non-null Integer, otherwise the casts throw before
        // AttendanceScreen is reached.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue(); // Cannot be null
        // Only flagsA gets its lowest bit set before conversion: for flagsA = 4 the value
        // converted is 5, while flagsB = 4 is converted as 4.
        int changedFlagsA = RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
        int changedFlagsB = RecomposeScopeImplKt.updateChangedFlags(this.flagsB);
        // The three SnapshotStateList values, the three paging lists, onConfirm/onDismiss and
        // onBack/onRefresh share types pairwise. Their positions are the only thing keeping them
        // apart. The two flag words follow the composer in this order.
        AttendanceScreens.AttendanceScreen(this.title, this.isLoading, this.confirmationCount,
            this.pageStateFirst, this.pageStateSecond, this.pageStateThird,
            this.pagedItems, this.pagedAlerts, this.pagedRequests, this.onSelect,
            this.onConfirm, this.onDismiss, this.onNavigate, this.onBack, this.onRefresh,
            this.modifier, composer, changedFlagsA, changedFlagsB);
        return Unit.INSTANCE;
    }
}
