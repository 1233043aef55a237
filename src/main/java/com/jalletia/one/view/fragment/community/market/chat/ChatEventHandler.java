/*
 * Callback contract that receives the ChatFragment an event concerns.
 */
package com.jalletia.one.view.fragment.community.market.chat;

public interface ChatEventHandler {
    void handleEvent(ChatFragment fragment);
}
