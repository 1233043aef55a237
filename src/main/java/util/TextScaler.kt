package util

import android.content.Context

/** Text sizes for views whose size is set again in sp after inflation. */
object TextScaler {
    /** The pixel size [sizePx] as whole sp of this context's display. */
    @Suppress("DEPRECATION")
    fun scaledTextSize(context: Context, sizePx: Int): Int =
        (sizePx / context.resources.displayMetrics.scaledDensity).toInt()
}
