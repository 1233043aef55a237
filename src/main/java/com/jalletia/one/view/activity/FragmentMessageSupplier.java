/*
 * Returns one of two fixed log messages, picked by kind, as a no-argument Kotlin function.
 */
package com.jalletia.one.view.activity;

public final class FragmentMessageSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public FragmentMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String str;
        switch(this.kind) {
            // Only kind 0 gives the popping message; every other kind, negative ones included,
            // gives the service start failure message.
            case 0:
                str = "swapFragment: popping";
                break;
            default:
                str = "startUpdate: Failed to start service.";
                break;
        }
        return str;
    }
}
