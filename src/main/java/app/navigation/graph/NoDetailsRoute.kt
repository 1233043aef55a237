/*
 * Argument-free route that serves as the start destination when the screen was not opened from a
 * notification.
 */
package app.navigation.graph

import kotlinx.serialization.Serializable

@Serializable
internal object NoDetailsRoute
