/*
 * Function0 that, by a kind fixed at construction, either builds a log line from a held value or,
 * for kind 2, performs a dismiss step on a report fragment and returns Unit.INSTANCE. The held
 * value is cast to the type its branch needs when invoke runs.
 */
package com.jalletia.one.facility.viewmodel;

import app.booking.ui.BookingInstanceListFragment;
import bundles.BundleFactory;
import com.jalletia.common.model.Resource;
import com.jalletia.one.config.model.InitializationResponse;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;
import report.ReportPostFragment;
import auth.coroutines.ToStringHelpers;

import java.util.ArrayList;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelLogSupplier implements Function0<Object> {
    public final int kind;
    public final Object target;

    public ViewModelLogSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ToStringHelpers.concatResource("getBookingCredits: switchMap: resource = ", (Resource) target);
            case 1:
                return "readCachedInitializationData: addOns = " + ((InitializationResponse.AddOnStates) target);
            case 2: {
                ReportPostFragment reportPostFragment = (ReportPostFragment) target;
                // Publishes a result under request key ReportPostFragment#FRAGMENT_RESULT carrying
                // KEY_SHOULD_REFRESH false and KEY_UPDATED_DETAILS null, delivered to any listener
                // registered for that key.
                androidx.fragment.app.FragmentKt.setFragmentResult(reportPostFragment, "ReportPostFragment#FRAGMENT_RESULT", BundleFactory.create(TuplesKt.to("ReportPostFragment#KEY_SHOULD_REFRESH", Boolean.FALSE), TuplesKt.to("ReportPostFragment#KEY_UPDATED_DETAILS", null)));
                MainActivity activity = reportPostFragment.hostActivity();
                // Without a host activity only the result is sent.
                if (activity != null) {
                    int actionBarHeight = BaseActivity.actionBarHeight;
                    activity.matchesFragment(null);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Cast to ArrayList, so a returned list of any other class throws
                // ClassCastException.
                ArrayList selectedBookings = (ArrayList) ((BookingInstanceListFragment) target).getSelectedBookings();
                // Two selected bookings a and b give "onResume: selectedInstances (2) = [a, b]".
                return "onResume: selectedInstances (" + selectedBookings.size() + ") = " + selectedBookings;
            }
        }
    }
}
