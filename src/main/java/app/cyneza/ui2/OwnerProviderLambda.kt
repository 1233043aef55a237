/*
 * Returns the provider's result cast to ViewModelStoreOwner; a result of any other type throws
 * ClassCastException.
 */
package app.cyneza.ui2

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProviderLambda(
    private val provider: OwnerLambdaThree,
) : Function0<ViewModelStoreOwner?> {
    override operator fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
