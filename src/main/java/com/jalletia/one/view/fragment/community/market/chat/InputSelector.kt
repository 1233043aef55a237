/*
 * The chat input selector has a single state, NONE.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.annotation.Keep

@Keep
enum class InputSelector {
    NONE
}
