/*
 * Maps one ResponseOption to its JSON form through ParcelableJsonUtils. The cast throws
 * ClassCastException for any other input type.
 */
package com.jalletia.one.view.fragment.community.events;

import com.jalletia.one.polling.model.ResponseOption;

import kotlin.jvm.functions.Function1;

import app.util.ParcelableJsonUtils;

public final class ResponseOptionMapper implements Function1 {
    public ResponseOptionMapper() {
    }

    @Override
    public final Object invoke(Object o) {
        return ParcelableJsonUtils.parcelableToJson((ResponseOption) o);
    }
}
