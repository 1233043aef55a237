/*
 * Builds a log message for either a paging LoadState (kind 0) or a MarketChatFragment's user token
 * (any other kind), casting value to match.
 */
package app.callbacks2;

import androidx.paging.LoadState;

import strings.StringLogFormatter;

import com.jalletia.one.view.fragment.community.market.chat.MarketChatFragment;

import kotlin.jvm.functions.Function0;

import session.UserTokenKt;

public final class LoadStateOrTokenLog implements Function0 {
    public final int kind;
    public final Object value;

    public LoadStateOrTokenLog(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "loadStateFlow: loadState = " + ((LoadState) this.value);
            default:
                // The token is read through the fragment's cache view model on each invoke, so the
                // result reflects the token at call time, and only whether it is null reaches the
                // log.
                String userToken = UserTokenKt.getUserToken(((MarketChatFragment) this.value).getCacheViewModel());
                // The token itself is kept out of the log.
                return StringLogFormatter.concat("inMemoryCacheViewModel.userToken ", userToken != null ? "<redacted>" : null);
        }
    }
}
