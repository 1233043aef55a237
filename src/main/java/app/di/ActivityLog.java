package app.di;

import android.app.Activity;

import app.callbacks3.MarketplaceFragment;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a log message for a paused activity (index 0) or for the loaded office centres.
 */
public final class ActivityLog implements Function0 {

    public final int index;

    public final Object obj;

    public ActivityLog(Object obj, int index) {
        this.index = index;
        this.obj = obj;
    }

    /**
     * obj must be an Activity for index 0 and a MarketplaceFragment for any other index. A
     * mismatch throws ClassCastException here, not in the constructor. A null obj logs "null" for
     * index 0 but throws NullPointerException otherwise.
     */
    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return "onActivityPaused: activity = " + (Activity) obj;
            default:
                return "fetchLandlordList: officeCentres = " + ((MarketplaceFragment) obj).getOfficeCentres();
        }
    }
}
