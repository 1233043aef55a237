package app.callbacks2

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Casts the supplied EventEditorFragment to ViewModelStoreOwner, throwing if it is not one.
 */
class FragmentViewModelSupplier(private val ownerSupplier: FragmentOwnerSupplier) :
    Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerSupplier() as ViewModelStoreOwner
}
