/*
 * Returns the same fragment it was built with on every call.
 */
package app.cyneza.ui2

internal class OwnerLambda(private val fragment: MobileAccessFragment) : () -> MobileAccessFragment {
    override operator fun invoke(): MobileAccessFragment {
        return fragment
    }
}
