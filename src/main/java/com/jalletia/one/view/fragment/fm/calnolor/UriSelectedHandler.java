/*
 * Handles a picked URI. It always sends a UriLogSupplier to the fragment's pending actions, and
 * only for a non-null URI does it launch the image picker launcher with the URI paired with null.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import android.net.Uri;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UriSelectedHandler implements Function1 {
    public final CalnoLorFragment fragment;

    public UriSelectedHandler(CalnoLorFragment calnoLorFragment) {
        this.fragment = calnoLorFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        CalnoLorFragment calnoLorFragment = this.fragment;
        calnoLorFragment.getPendingActions().send(new UriLogSupplier(uri, 0));
        if (uri != null) {
            calnoLorFragment.getImagePickerLauncher().launch(new Pair<>(uri, null));
        }
        return Unit.INSTANCE;
    }
}
