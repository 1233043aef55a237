package com.jalletia.one.mobileaccess.model

import androidx.annotation.Keep

/** What the card details sheet shows: the phone's SEOS id and the card number (Wiegand id) of its key. */
@Keep
data class EndpointInfo(
    val seosId: String?,
    val wiegandId: String?,
)
