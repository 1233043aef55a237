package app.image

import unit.ConstraintsFactory

object ImageDefaults {
  @JvmField val defaultInt = 0
  /**
   * All four constraint arguments are zero, since defaultInt is zero.
   */
  @JvmField val defaultConstraints = ConstraintsFactory.create(0, defaultInt, defaultInt, defaultInt)
}
