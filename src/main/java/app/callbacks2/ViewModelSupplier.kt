package app.callbacks2

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Casts the held EventEditorFragment to ViewModelStoreOwner; throws if it is not one.
 */
class ViewModelSupplier(private val ownerSupplier: OwnerSupplier) :
    Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerSupplier() as ViewModelStoreOwner
}
