/*
 * Builds log strings for kinds 0 to 4 from a single value and, for any other kind, shows a
 * PopupMenu and returns Unit. Each kind casts the value to a different type, so a mismatched value
 * throws ClassCastException.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import com.jalletia.common.model.Resource;
import com.jalletia.one.common.model.OfficeCentreInfo;
import com.jalletia.one.obtavo.model.CalnoLorInfo2;
import com.jalletia.one.obtavo.model.SpCarParkInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.ParcelableJsonUtils;
import androidx.paging.PagingSource;
import androidx.appcompat.widget.PopupMenu;

public final class MultiMessageSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public MultiMessageSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                CalnoLorInfo2 currentInfo = ((CalnoLorFragment) obj).getCurrentInfo();
                // The current info is serialised to JSON only when it is non-null; a null info
                // appears as the text null in the message.
                return "RenewApplicationScreen: renewalInfo = " + (currentInfo != null ? ParcelableJsonUtils.parcelableToJson(currentInfo) : null);
            case 1:
                return "onChange: newCentre = " + ((OfficeCentreInfo) obj);
            case 2:
                return "NewCalnoLorScreen: default carPark = " + ((SpCarParkInfo) obj);
            case 3:
                return "load: result = " + ((PagingSource.LoadResult) obj);
            case 4:
                // Kind 4 logs only the Resource's message, not its data.
                return "confirmBooking: error message = " + ((Resource) obj).getMessage();
            default:
                ((PopupMenu) obj).show();
                return Unit.INSTANCE;
        }
    }
}
