/*
 * Always returns the fragment it was constructed with.
 */
package app.cyneza.ui2

internal class OwnerSelfLambda(
    private val fragment: MobileAccessFragment,
) : Function0<MobileAccessFragment?> {
    override operator fun invoke(): MobileAccessFragment = fragment
}
