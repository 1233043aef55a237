package view

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds a view by id under a root view, as generated view binding does; null when the layout has
 * no such view. Callers use it under several names.
 */
object ViewFinder {
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)

    @JvmStatic fun <T : View> findChildView(id: Int, root: View): T? = findChildViewById(id, root)
    @JvmStatic fun <T : View> findChild(id: Int, root: View): T? = findChildViewById(id, root)
    @JvmStatic fun <T : View> find(id: Int, root: View): T? = findChildViewById(id, root)
    @JvmStatic fun <T : View> findView(id: Int, root: View): T? = findChildViewById(id, root)
    @JvmStatic fun <T : View> findOrNull(id: Int, root: View): T? = findChildViewById(id, root)
    @JvmStatic fun <T : View> findViewByIdSafe(id: Int, root: View): T? = findChildViewById(id, root)
}

typealias ViewLookup = ViewFinder
