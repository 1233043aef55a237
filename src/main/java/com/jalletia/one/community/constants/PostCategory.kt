/*
 * Four post categories, annotated @Keep so that shrinking leaves their names intact.
 */
package com.jalletia.one.community.constants

import androidx.annotation.Keep

@Keep
enum class PostCategory{
    SELLING,
    TRADING,
    GIVING_AWAY,
    LOOKING_FOR
}
