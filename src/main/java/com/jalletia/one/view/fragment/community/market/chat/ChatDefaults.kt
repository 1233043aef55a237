package com.jalletia.one.view.fragment.community.market.chat

/**
 * Lazily created default value for the chat feature.
 */
@JvmField
val lazyDefault = lazy(ChatDefaultsFactory(0))
