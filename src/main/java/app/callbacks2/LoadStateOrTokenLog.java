package app.callbacks2;

import androidx.paging.LoadState;

import strings.StringLogFormatter;

import com.jalletia.one.view.fragment.community.market.chat.MarketChatFragment;

import kotlin.jvm.functions.Function0;

import session.UserTokenKt;

/**
 * Id 0 logs the paging load state. Any other id needs a MarketChatFragment and logs only whether a
 * user token exists.
 */
public final class LoadStateOrTokenLog implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ LoadStateOrTokenLog(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return "loadStateFlow: loadState = " + ((LoadState) this.f$0);
            default:
                // With no token the message ends in null instead of the placeholder, so the log
                // still shows whether a token was found.
                String userToken = UserTokenKt.getUserToken(((MarketChatFragment) this.f$0).getCacheViewModel());
                // The token itself is kept out of the log.
                return StringLogFormatter.concat("inMemoryCacheViewModel.userToken ", userToken != null ? "<redacted>" : null);
        }
    }
}
