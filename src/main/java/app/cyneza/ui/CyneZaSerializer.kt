package app.cyneza.ui

import kotlinx.serialization.Serializable

/**
 * Navigation route of the CyneZa (face-recognition pass) screen, the start of the CyneZa nav
 * graph; CyneZaSerializer2 is the history screen's route.
 */
@Serializable
object CyneZaSerializer
