/*
 * Callback contract notified with the MarketChatFragment whose state changed.
 */
package com.jalletia.one.view.fragment.community.market.chat;

public interface ChatStateListener {
    void onStateChanged(MarketChatFragment fragment);
}
