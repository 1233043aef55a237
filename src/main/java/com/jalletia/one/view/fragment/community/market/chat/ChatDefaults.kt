package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Lazily created default value for the chat feature.
 */
@JvmField
val lazyDefault = lazy(ChatRegexSupplier(0))

/** An empty chat input, TextFieldValue() with every default (Java cannot call its default-argument constructor). */
fun emptyTextFieldValue(): TextFieldValue = TextFieldValue()
