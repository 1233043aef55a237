/*
 * Builds six kinds of log text on demand from one payload, casting it to the type that the chosen
 * kind expects.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.community.model.entity.ChatMessageEntity;
import com.jalletia.one.obtavo.model.LoanItemInfo;

import java.util.Date;

import kotlin.jvm.functions.Function0;

import strings.StringLogFormatter;
import strings.LongLogFormatter;
import auth.coroutines.ToStringHelpers;

// Log messages built on demand, selected by kind.
public final class MultiMessageSupplier implements Function0 {
    public final int kind; public final Object payload;
    /**
     * Expected payloads are a TabFragment for 0, a ChatMessageEntity for 1, any object for 2, a
     * MainActivity for 3, a LoanItemInfo for 4, and a Date for every other kind. A payload of the
     * wrong type fails with ClassCastException only when invoke runs.
     */
    public MultiMessageSupplier(Object payload, int kind) { this.kind = kind; this.payload = payload; }
    @Override
    public final Object invoke() { switch(kind) { case 0: TabFragment defaultTab = (TabFragment) payload; return "goBack: defaultTab = " + defaultTab; case 1: ChatMessageEntity chatMessageEntity = (ChatMessageEntity) payload; return "saveChatMessage: entity = " + chatMessageEntity; case 2: return String.valueOf(payload); case 3: return LongLogFormatter.concat(((MainActivity) payload).getAuthViewModel().getRepository().getOfficeCentreId(), "showMainScreen: officeCentreId = "); case 4: { LoanItemInfo item = (LoanItemInfo) payload; return StringLogFormatter.concat("getLoanedItemDetails:    ", item.toShortString()); } default: return ToStringHelpers.appendValue("  today = ", (Date) payload); } }
}
