package units

/** A unit the user picks (LoggingSupplier logs the selected one by name). */
data class UnitItem(val unitName: String?)
