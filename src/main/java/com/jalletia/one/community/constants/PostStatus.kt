/*
 * Four post states, annotated @Keep so that shrinking leaves their names intact.
 */
package com.jalletia.one.community.constants

import androidx.annotation.Keep

@Keep
enum class PostStatus{
    ACTIVE,
    PENDING_MODERATION,
    REMOVED,
    SOLD
}
