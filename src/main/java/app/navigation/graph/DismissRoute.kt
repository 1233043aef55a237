/*
 * Serializable singleton with no fields, usable as an argument-free route.
 */
package app.navigation.graph

import kotlinx.serialization.Serializable

@Serializable
internal object DismissRoute
