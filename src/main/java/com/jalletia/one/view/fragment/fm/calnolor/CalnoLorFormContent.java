package com.jalletia.one.view.fragment.fm.calnolor;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that calls fragment.RenewalSection with viewModel and the
 * OfflinePaymentScreenRoute. The second invoke argument is ignored.
 */
public final class CalnoLorFormContent implements Function2 {
    public final OfflinePaymentScreenRoute route;
    public final x6.n0_2 viewModel;
    public final CalnoLorFragment fragment;

    public CalnoLorFormContent(CalnoLorFragment calnoLorFragment, x6.n0_2 navController, OfflinePaymentScreenRoute offlinePaymentScreenRoute, int i) {
        this.fragment = calnoLorFragment;
        this.viewModel = navController;
        this.route = offlinePaymentScreenRoute;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = androidx.compose.runtime.h2_2.a(1);
        this.fragment.RenewalSection(this.viewModel, this.route, composer, changed);
        return Unit.INSTANCE;
    }
}
