/*
 * Casts the fragment from OwnerLambdaFour to ViewModelStoreOwner. The cast throws
 * ClassCastException if it is not one.
 */
package app.cyneza.ui2

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerLambdaThree(private val ownerLambdaFour: OwnerLambdaFour) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerLambdaFour.invoke() as ViewModelStoreOwner
    }
}
