/*
 * Lazy debug text: kind 0 expects a FragmentManager.j_2 entry and any other kind an
 * OfficeCentreInfo. Both are printed through their string form, and null prints as "null".
 */
package app.fragments;

import androidx.fragment.app.FragmentManager;

import com.jalletia.one.common.model.OfficeCentreInfo;

import kotlin.jvm.functions.Function0;

public final class LocationLogSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public LocationLogSupplier(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "newBooking: entry = " + (FragmentManager.j_2) this.value;
            default:
                return "setSelectedLocation: currentLoc = " + (OfficeCentreInfo) this.value;
        }
    }
}
