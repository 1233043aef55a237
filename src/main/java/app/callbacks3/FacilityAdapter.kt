/*
 * Turns a SystemData into its label text, using an empty string for a null label.
 */
package app.callbacks3

import com.jalletia.one.common.model.SystemData

val facilityLabel: (SystemData) -> String = { it.label ?: "" }
