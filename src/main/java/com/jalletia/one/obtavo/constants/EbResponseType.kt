package com.jalletia.one.obtavo.constants

import androidx.annotation.Keep

/** A staff member's answer to an emergency broadcast; each flag says whether a filter keeps it. */
@Keep
enum class EbResponseType {
    PRESENT,
    ABSENT,
    NO_RESPONSE;

    val presentValue: Boolean get() = this == PRESENT
    val absentValue: Boolean get() = this == ABSENT
    val noResponseValue: Boolean get() = this == NO_RESPONSE
}
