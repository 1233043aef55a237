/*
 * Three office centre roles, each paired with a display label.
 */
package com.jalletia.one.auth.constants

import androidx.annotation.Keep

@Keep
enum class OfficeCentreType(val label: String) {
    LANDLORD("Landlord"),
    TENANT("Tenant"),
    OFFICE("Office"),
}
