/*
 * Captures every argument of SellPostScreenKt.SellPostScreen: twenty values, callbacks and a slot,
 * plus three Compose bit masks. Each invoke replays that call with the Composer it receives. The
 * constructor copies its parameters to fields in order, and invoke passes them back in the same
 * order. Adding or reordering a parameter therefore means changing the constructor, the field list
 * and the call together.
 */
package app.callbacks3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.one.common.model.OfficeCentreInfo;
import com.jalletia.one.common.model.SystemData;
import com.jalletia.one.community.model.PostDetails;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PostEditorContent implements Function2 {
    public final String text;
    public final boolean enabled;
    public final PostDetails postDetails;
    public final List items;
    public final List reportReasons;
    public final List itemConditions;
    public final SnapshotStateList screenVisible;
    /**
     * resolution and createConfirmation are both long. Swapping them in the constructor or in the
     * call still compiles, but each value then lands in the other's place.
     */
    public final long resolution;
    public final long createConfirmation;
    public final OfficeCentreInfo officeCentre;
    /**
     * The two SystemData fields share a type too, so the compiler does not check their order
     * either.
     */
    public final SystemData systemData;
    public final SystemData otherSystemData;
    public final Function0 onClose;
    public final Function1 onFirstChange;
    /**
     * The three Function1 change callbacks, and the onConfirm and onCancel pair, are positional as
     * well; mixing them up compiles without error.
     */
    public final Function1 onSecondChange;
    public final Function1 onThirdChange;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function1 onSelect;
    public final Function2 slot;
    // Compose change and default bit masks.
    public final int changed;
    public final int changedHigh;
    public final int defaultMask;

    public PostEditorContent(String str, boolean z, PostDetails postDetails, List list, List list2, List list3, SnapshotStateList chatItemList, long j, long j2, OfficeCentreInfo officeCentreInfo, SystemData systemData, SystemData systemData2, Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function0 function02, Function0 function03, Function1 function14, Function2 function2, int i, int i2, int i3) {
        this.text = str;
        this.enabled = z;
        this.postDetails = postDetails;
        this.items = list;
        this.reportReasons = list2;
        this.itemConditions = list3;
        this.screenVisible = chatItemList;
        this.resolution = j;
        this.createConfirmation = j2;
        this.officeCentre = officeCentreInfo;
        this.systemData = systemData;
        this.otherSystemData = systemData2;
        this.onClose = function0;
        this.onFirstChange = function1;
        this.onSecondChange = function12;
        this.onThirdChange = function13;
        this.onConfirm = function02;
        this.onCancel = function03;
        this.onSelect = function14;
        this.slot = function2;
        this.changed = i;
        this.changedHigh = i2;
        this.defaultMask = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Only the first mask gets bit 0 set. changedHigh only passes through updateChangedFlags,
        // and defaultMask is handed on exactly as stored.
        int a3 = RecomposeScopeImplKt.updateChangedFlags(this.changedHigh);
        SellPostScreenKt.SellPostScreen(this.text, this.enabled, this.postDetails, this.items, this.reportReasons, this.itemConditions, this.screenVisible, this.resolution, this.createConfirmation, this.officeCentre, this.systemData, this.otherSystemData, this.onClose, this.onFirstChange, this.onSecondChange, this.onThirdChange, this.onConfirm, this.onCancel, this.onSelect, this.slot, composer, a2, a3, this.defaultMask);
        return Unit.INSTANCE;
    }
}
