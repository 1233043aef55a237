/*
 * Declares a serializable singleton with no properties.
 */
package app.cyneza.ui

import kotlinx.serialization.Serializable

@Serializable
object CyneZaSerializer2
