/*
 * Holds the composable lambda holders for the chat title text and the back icon, each created once
 * with a fixed integer key.
 */
package com.jalletia.one.view.fragment.community.market.chat

import composition.ComposableLambdaHolder

object ChatScreenComposables {
    @JvmField
    val titleComposable = ComposableLambdaHolder(-435350113, ChatTitleBarLambda, false)

    @JvmField
    val backButtonComposable = ComposableLambdaHolder(1036928480, ChatBackIconLambda, false)
}
