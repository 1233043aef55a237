/*
 * Supplies one fixed log message through a Kotlin Function0, so the text is returned only when
 * invoke is called.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.jvm.functions.Function0;

public final class ChangeVehicleLogSupplier implements Function0<Object> {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "changeVehicle: Navigating to details screen...";
    }
}
