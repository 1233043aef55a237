/*
 * Route to the online payment screen carrying its URL, serialized under the fixed nested Routes
 * name.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment.Routes.OnlinePaymentScreenRoute")
data class OnlinePaymentScreenRoute(
    val paymentUrl: String,
)
