/*
 * Builds log lines lazily for broadcast, chat, error, gallery and request-path events, chosen by a
 * kind fixed at construction; invoke casts the target to the type its branch expects and returns
 * the String.
 */
package com.jalletia.one.view.activity;

import android.net.Uri;

import com.google.firebase.database.DatabaseError;
import com.jalletia.common.model.Resource;
import com.jalletia.one.obtavo.model.RtdbEmergencyBroadcast;
import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

public final class ChatLogSupplier implements Function0<Object> {
    public final int kind;
    public final Object target;

    public ChatLogSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                RtdbEmergencyBroadcast.NoResponse noResponse = (RtdbEmergencyBroadcast.NoResponse) target;
                int requestCode = MainActivity.REQUEST_CODE_NONE;
                return "processBroadcastInfoData: noResponseList = " + noResponse;
            }
            case 1:
                return "getChatSubjectsFlow: error = " + ((DatabaseError) target);
            case 2:
                // Only the resource's error code is logged, not the whole resource.
                return "Error code: " + ((Resource) target).getErrorCode();
            case 3:
                // Concatenation uses the Uri's string form, or "null" for a null target.
                return "gallery result: " + (Uri) target;
            default:
                // Kind 4 and any other unlisted value cast the target to String.
                return StringLogFormatter.format("authenticate: requestPath = ", (String) target);
        }
    }
}
