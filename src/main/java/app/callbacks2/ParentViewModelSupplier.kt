package app.callbacks2

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Casts the held EventEditorFragment to ViewModelStoreOwner, throwing if it is not one.
 */
class ParentViewModelSupplier(private val ownerSupplier: ParentOwnerSupplier) :
    Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerSupplier() as ViewModelStoreOwner
}
