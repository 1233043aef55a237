package app.calnolor

/**
 * The variant is stored, but both branches are empty, so behavior never depends on it.
 */
class NoOpStringAction(val variant: Int) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Every variant ignores the value
        when (variant) {
            0 -> Unit
            else -> Unit
        }
    }
}
