package app.flags

import app.landlord.DefaultLandlordConfig

interface OptionalFlag {
    fun getFlag(): Boolean?

    companion object Defaults {
        // Can be replaced at runtime. It starts as a DefaultLandlordConfig built with null.
        var fallback: OptionalFlag = DefaultLandlordConfig(null)
    }
}
