/*
 * Carries an optional landlord facility setting and reports it as its OptionalFlag value, which is
 * null when unset.
 */
package app.landlord

import app.flags.OptionalFlag

data class DefaultLandlordConfig(val landlordFacility: Boolean? = null) : OptionalFlag {
    override fun getFlag(): Boolean? {
        return landlordFacility
    }
}
