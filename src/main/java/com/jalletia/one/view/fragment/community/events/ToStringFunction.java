/*
 * Turns one element into text for joinToString callers: kind 0 serializes a ResponseOption to
 * JSON, and any other kind calls toString on an ImageData.
 */
package com.jalletia.one.view.fragment.community.events;

import app.imagedata.ImageData;
import app.util.ParcelableJsonUtils;

import com.jalletia.one.polling.model.ResponseOption;

import kotlin.jvm.functions.Function1;

public final class ToStringFunction implements Function1 {
    public final int kind;

    public ToStringFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // ValidResponsesFunction uses kind 0 for response options and ResponseLogFunction uses
        // kind 1 for pictures.
        switch (this.kind) {
            case 0:
                ResponseOption it = (ResponseOption) obj;
                return ParcelableJsonUtils.parcelableToJson(it);
            default:
                return ((ImageData) obj).toString();
        }
    }
}
