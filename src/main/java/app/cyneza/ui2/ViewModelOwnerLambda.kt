/*
 * Casts the fragment from OwnerLambda to ViewModelStoreOwner. The cast throws ClassCastException
 * if it is not one.
 */
package app.cyneza.ui2

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerLambda(private val ownerLambda: OwnerLambda) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerLambda.invoke() as ViewModelStoreOwner
    }
}
