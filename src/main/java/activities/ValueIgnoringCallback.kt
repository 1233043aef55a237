package activities

/** Callback that ignores the given value */
class ValueIgnoringCallback(private val kind: Int) : (Any?) -> Unit {

    /**
     * Every kind falls to the empty branch, so any value, null included, is dropped.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            else -> {}
        }
    }
}
