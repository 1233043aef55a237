/*
 * Static wrappers over ContextCompat, callable from Java as plain static methods.
 */
package compat

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/** Colour resources for the context's theme. */
object ColorUtils {
    /**
     * The !! throws NullPointerException whenever ContextCompat returns null.
     */
    @JvmStatic
    fun getColorStateList(context: Context, id: Int): ColorStateList = ContextCompat.getColorStateList(context, id)!!

    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
