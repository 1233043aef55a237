/*
 * A Function0 whose action is picked by kind at construction. Kind 0 treats the payload as a
 * MarketChatFragment: it flags the community UI state for refresh and asks the main activity to
 * navigate back. Kind 1 builds a log message from an EditText payload, and every other kind builds
 * one from a Date payload. A payload of the wrong type for its kind throws ClassCastException.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import android.widget.EditText;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatActionHandler implements Function0 {
    public final int kind;
    public final Object payload;

    public ChatActionHandler(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.payload;
        // kind selects which action or log message this instance produces
        switch (i) {
            case 0:
                MarketChatFragment marketChatFragment = (MarketChatFragment) obj;
                // The refresh flag is set before the activity check, so it stays set even when no
                // main activity is attached and no navigation happens.
                marketChatFragment.getUiStateViewModel().setRefreshRequired(true);
                MainActivity mainActivity2 = marketChatFragment.getMainActivity();
                if (mainActivity2 != null) {
                    mainActivity2.navigateBack(null);
                    break;
                }
                break;
            case 1:
                return "validate: receiver = " + ((EditText) obj);
            default:
                return "validateInputs: startDate = " + (Date) obj;
        }
        return Unit.INSTANCE;
    }
}
