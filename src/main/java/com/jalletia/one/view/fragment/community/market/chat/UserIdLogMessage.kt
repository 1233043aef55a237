package com.jalletia.one.view.fragment.community.market.chat

/** A lazily built debug message about the sending user's id. */
class UserIdLogMessage(private val userId: Long) : () -> Any? {
    override fun invoke(): Any? = "userId = $userId"
}
