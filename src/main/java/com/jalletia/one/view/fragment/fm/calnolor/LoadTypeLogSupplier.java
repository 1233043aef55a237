package com.jalletia.one.view.fragment.fm.calnolor;

import androidx.paging.LoadType;

import com.jalletia.common.model.Resource;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 expects CalnoLorFragment, kind 1 a Resource, and every other kind a LoadType. A
 * mismatched value throws ClassCastException on invoke.
 */
public final class LoadTypeLogSupplier implements Function0<Object> {
    public final Object value;
    public final int kind;

    public LoadTypeLogSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "onCreate: applicationId = " + ((CalnoLorFragment) this.value).getApplicationId();
            case 1:
                return "setupLocation: updatedOfficeCentres = " + ((Resource) this.value).getData();
            default:
                return "load: loadType = " + ((LoadType) this.value);
        }
    }
}
