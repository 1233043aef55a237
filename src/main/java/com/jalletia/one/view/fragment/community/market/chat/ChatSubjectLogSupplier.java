/*
 * Builds log messages only when invoked. Kind 0 describes a saved online chat subject, and any
 * other kind reads the office centre ID from the relogin fragment's auth view model config.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import com.jalletia.one.community.model.domain.ChatSubject;

import app.login.ReloginFragment;
import kotlin.jvm.functions.Function0;

public final class ChatSubjectLogSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ChatSubjectLogSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "saveChatSubject: onlineSubject = " + (((ChatSubject.Content) target));
            default:
                // The ID is read when the message is built, so it reflects the config at logging
                // time, not at construction.
                return strings.LongLogFormatter.concat(((ReloginFragment) target).getAuthViewModel().config.getOfficeCentreId(), "showMainScreen: officeCentreId = ");
        }
    }
}
