/*
 * Two intercom vendor values, with a private map from each constant's exact name to that constant.
 */
package com.jalletia.one.config.model

import androidx.annotation.Keep

@Suppress("unused")
@Keep
enum class IntercomVendor {
    TWILIO,
    OTHER;

    companion object {

        private val mapName: Map<String, IntercomVendor> =
            entries.associateBy { value ->
                value.name
            }
    }
}
