package com.jalletia.one.view.fragment.community.market.chat

/** Names the logger that an image carousel makes; it yields nothing itself. */
class ChatAction(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
