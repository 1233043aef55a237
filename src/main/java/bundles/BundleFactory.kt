/*
 * Turns key-value pairs into fragment argument Bundles with androidx bundleOf. Each of the six
 * functions gives the same Bundle for the same pairs, because the other five pass their pairs
 * unchanged to create.
 */
package bundles

import android.os.Bundle

/** Makes fragment arguments from key-value pairs (androidx bundleOf), under several names. */
object BundleFactory {
    /**
     * If a pair has a value type that bundleOf does not support, bundleOf throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun create(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic fun of(vararg pairs: Pair<String, Any?>): Bundle = create(*pairs)
    @JvmStatic fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = create(*pairs)
    @JvmStatic fun build(vararg pairs: Pair<String, Any?>): Bundle = create(*pairs)
    @JvmStatic fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = create(*pairs)
    @JvmStatic fun fromPairs(vararg pairs: Pair<String, Any?>): Bundle = create(*pairs)
}
