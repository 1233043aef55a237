/*
 * Returns the ViewModelStore of the lazily resolved owner; throws if it is no owner.
 */
package app.callbacks2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val ownerLazy: Lazy<*>) :
    Function0<ViewModelStore> {
    override fun invoke() = (ownerLazy.value as ViewModelStoreOwner).viewModelStore
}
