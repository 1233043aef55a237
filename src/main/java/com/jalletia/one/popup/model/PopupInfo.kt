package com.jalletia.one.popup.model

import androidx.annotation.Keep
import com.jalletia.one.system.model.SystemFile

/**
 * A pop-up of the app's start: its picture and what a tap opens (type EVENTS or PERKS_AND_NEWS
 * with the target id, or a link).
 */
@Keep
data class PopupInfo(
    val id: Long? = null,
    val type: String? = null,
    val targetId: Long? = null,
    val url: String? = null,
    val image: SystemFile? = null,
    val event: Boolean? = null
) {
    /** Whether the pop-up is about an event; the start screen shows those that are not. */
    fun event(): Boolean? = event
}
