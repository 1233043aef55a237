/*
 * Adapts a PromoRedemptionFragment and a fixed QR string into a one-argument callback that
 * forwards each Resource to handleValidationResult.
 */
package app.obtavo.ui

import com.jalletia.common.model.Resource

internal class ResourceCallback(
    private val fragment: PromoRedemptionFragment,
    private val qrCode: String
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) =
        fragment.handleValidationResult(qrCode, resource)
}
