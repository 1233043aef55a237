/*
 * Route to the offline payment screen carrying the payment type, serialized under the fixed nested
 * Routes name.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment.Routes.OfflinePaymentScreenRoute")
data class OfflinePaymentScreenRoute(
    val type: CalnoLorFragment.OfflinePaymentType,
)
