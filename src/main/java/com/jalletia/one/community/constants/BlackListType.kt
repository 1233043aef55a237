/*
 * Three blacklist kinds, which @Keep shields from removal or renaming during code shrinking.
 */
package com.jalletia.one.community.constants

import androidx.annotation.Keep

@Keep
enum class BlackListType{
    BLOCK_CHAT,
    BLOCK_POST,
    PENDING_MODERATION
}
