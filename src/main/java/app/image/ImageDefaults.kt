/*
 * Holds zero defaults, including a Constraints with every bound at zero.
 */
package app.image

import androidx.compose.ui.unit.Constraints

object ImageDefaults {
  @JvmField val defaultInt = 0
  val defaultConstraints = Constraints(0, defaultInt, defaultInt, defaultInt)
}
