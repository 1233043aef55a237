/*
 * Casts the fragment from OwnerLambdaTwo to ViewModelStoreOwner. The cast throws
 * ClassCastException if it is not one.
 */
package app.cyneza.ui2

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerLambdaTwo(private val ownerLambdaTwo: OwnerLambdaTwo) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerLambdaTwo.invoke() as ViewModelStoreOwner
    }
}
