/*
 * Builds one of four log texts by kind from a stored value: a timeslot serialized to JSON, a
 * retrofit Response passed to a helper, a Flow's toString, or, for any other kind, a Firebase
 * DatabaseReference's toString.
 */
package com.jalletia.one.view.fragment.community.events;

import auth.coroutines.ResponseStringHelpers;
import app.util.ParcelableJsonUtils;

import com.google.firebase.database.DatabaseReference;
import com.jalletia.one.community.model.EventTimeslotInfo;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

import retrofit2.Response;

public final class ServiceLogFunction implements Function0 {
    public final int kind;
    public final Object value;

    public ServiceLogFunction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "TimeslotDetailsScreen:   activityEventTimeSlot = ".concat(ParcelableJsonUtils.parcelableToJson((EventTimeslotInfo) this.value));
            case 1:
                return ResponseStringHelpers.concatResponse("getEventTimeslotList: response = ", (Response) this.value);
            case 2:
                // Kinds 2 and 3 print the object through concatenation, so a null value there
                // yields the text null.
                return "getPagedPromotionStream: flow = " + ((Flow) this.value);
            default:
                return "openRtdb: ebDatabase = " + ((DatabaseReference) this.value);
        }
    }
}
