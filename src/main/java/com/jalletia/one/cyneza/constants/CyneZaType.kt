/*
 * Each constant carries a future flag and a sort direction string.
 */
package com.jalletia.one.cyneza.constants

import androidx.annotation.Keep

@Keep
enum class CyneZaType(val isFuture: Boolean, val sortDirection: String) {
    APPLICATIONS(true, "ASC"),
    HISTORY(false, "DESC")
}
