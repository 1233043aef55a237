package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders InfoMessage with the stored controller and online payment route. The Integer second
 * argument's value is not passed on.
 */
public final class ComposeFormContent2 implements Function2 {
    public final CalnoLorFragment fragment;
    public final x6.n0_2 navController;
    public final OnlinePaymentScreenRoute route;

    public ComposeFormContent2(CalnoLorFragment calnoLorFragment, x6.n0_2 navController, OnlinePaymentScreenRoute onlinePaymentScreenRoute, int i) {
        this.fragment = calnoLorFragment;
        this.navController = navController;
        this.route = onlinePaymentScreenRoute;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
        ((Integer) obj2).intValue();
        this.fragment.InfoMessage(this.navController, this.route, composer, androidx.compose.runtime.h2_2.a(1));
        return Unit.INSTANCE;
    }
}
