/*
 * Resolves the lazily held owner and returns its ViewModelStore, declared non-null here.
 */
package app.cyneza.ui2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreFromOwnerLazy(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore?> {
    override operator fun invoke(): ViewModelStore = owner.value.viewModelStore
}
