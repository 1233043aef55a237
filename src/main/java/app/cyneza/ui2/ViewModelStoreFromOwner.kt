/*
 * Forces the lazily held owner on the first call and returns its ViewModelStore.
 */
package app.cyneza.ui2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreFromOwner(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore?> {
    override operator fun invoke(): ViewModelStore? = owner.value.viewModelStore
}
