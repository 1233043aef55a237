/*
 * Chat lambda whose kind chooses its work. Kind 0 sets a boolean state to false and navigates back
 * through the main activity. Kind 1 logs a chat-messages flow result for a subject, and any other
 * kind logs an emergency-broadcast flow result for a key.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import com.jalletia.one.obtavo.model.RtdbEmergencyBroadcast;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ChatLogSupplier implements Function0 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ChatLogSupplier(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                ChatFragment _this = (ChatFragment) target;
                ((MutableState) extra).setValue(Boolean.FALSE);
                MainActivity mainActivity = _this.getMainActivity();
                // Without a main activity only the state change takes effect.
                if (mainActivity != null) {
                    int actionBarHeight = BaseActivity.actionBarHeight;
                    mainActivity.navigateBack(null);
                }
                return Unit.INSTANCE;
            case 1:
                // The map is appended with its own toString, so a null map prints as "null".
                return "getChatMessagesFlow: subject " + ((String) target) + " => " + ((Map) extra);
            default:
                return "getEmergencyBroadcastFlow: " + ((String) target) + " => " + ((RtdbEmergencyBroadcast.All) extra);
        }
    }
}
