// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package app.model

/** A location fix of the SDK's reader-location service: position, time, the fences it is in, the site. */
class LocationFix2(
    private val latitude: Double?,
    private val longitude: Double?,
    private val altitude: Double?,
    private val accuracy: Float?,
    private val time: Long?,
    private val fenceIds: List<Int>?,
    private val siteName: String?,
    private val extra: Any?,
    private val type: Int,
    private val source: Int,
    private val flags: Int,
) {
    fun latitude(): Double? = latitude

    fun fenceIds(): List<Int>? = fenceIds

    fun siteName(): String? = siteName

    fun getTimestamp(): Long? = time

    companion object {
        /** Reads a member of the fix handed in args[0]: selector 1 is its longitude. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selectorA: Int, selectorB: Int, selectorC: Int): Any? {
            val fix = args[0] as LocationFix2
            return if (selectorA + selectorB == 1) fix.longitude else null
        }
    }
}
