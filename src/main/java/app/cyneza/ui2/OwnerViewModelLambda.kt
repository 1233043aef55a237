/*
 * Resolves the fragment through OwnerSelfLambda and casts it to ViewModelStoreOwner for view-model
 * lookup.
 */
package app.cyneza.ui2

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelLambda(
    private val self: OwnerSelfLambda,
) : Function0<ViewModelStoreOwner?> {
    override operator fun invoke(): ViewModelStoreOwner = self() as ViewModelStoreOwner
}
