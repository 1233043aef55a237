/*
 * Builds log lines lazily for broadcast, chat and auth events by a kind fixed at construction,
 * with one branch instead acting on a MainActivity; the target is cast to the branch's type only
 * when invoke runs.
 */
package com.jalletia.one.view.activity;

import com.google.firebase.database.DataSnapshot;
import com.jalletia.common.model.Resource;
import com.jalletia.one.community.model.domain.ChatSubject;
import com.jalletia.one.obtavo.model.RtdbEmergencyBroadcast;
import auth.coroutines.ToStringHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BroadcastLogSupplier implements Function0<Object> {
    public final int kind;
    public final Object target;

    public BroadcastLogSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Object broadcast = (RtdbEmergencyBroadcast) target;
                int requestCode = MainActivity.REQUEST_CODE_NONE;
                return "processBroadcastInfoData: emergencyBroadcast = " + broadcast;
            }
            case 1: {
                Object content = ((ChatSubject.Content) target);
                return "ScreenContent: saving " + content;
            }
            case 2:
                // The snapshot's raw value, which may be null, goes on a new tab-indented line
                // under the message.
                return "getChatMessagesFlow: Error parsing RTDB data.\n\t" + ((DataSnapshot) target).getValue();
            case 3:
                return ToStringHelpers.concatResource("handleAuthResponse: resource = ", (Resource) target);
            // Any kind from 4 up, or a negative one, takes this branch, which calls
            // matchesFragment(null) on the activity and returns Unit instead of text.
            default: {
                MainActivity mainActivity = (MainActivity) target;
                int actionBarHeight = BaseActivity.actionBarHeight;
                mainActivity.matchesFragment(null);
                return Unit.INSTANCE;
            }
        }
    }
}
