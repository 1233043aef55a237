package app.flags

import app.landlord.DefaultLandlordConfig
import java.util.UUID

interface OptionalFlag {
    fun getFlag(): Boolean?

    /** A new id for each request (FetchSmartDevicesAction). */
    fun generateRequestId(): String = UUID.randomUUID().toString()

    companion object Defaults {
        // Can be replaced at runtime. It starts as a DefaultLandlordConfig built with null.
        var fallback: OptionalFlag = DefaultLandlordConfig(null)
    }
}
