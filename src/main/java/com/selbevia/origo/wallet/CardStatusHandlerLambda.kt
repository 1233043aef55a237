/*
 * Turns a provisioning card status into a wallet setup callback. ACTIVE, PROVISION_INITIATED and
 * SUSPENDED call onSetupComplete, and every other status calls onSetupFailed. Each branch does
 * nothing when no listener is registered, and clientOptions.finish() runs once the when ends.
 */
package com.selbevia.origo.wallet

import com.selbevia.origo.provisioning.OrigoProvisioning
import com.selbevia.origo.provisioning.data.response.OrigoEndpointSetupErrorResponse
import kotlinx.coroutines.CoroutineScope

class CardStatusHandlerLambda(
    private val status: OrigoProvisioning.CardStatus,
    private val clientOptions: ClientOptions,
) {

  // Reports the card status to the wallet setup callback and then closes the screen.
  suspend operator fun invoke(scope: CoroutineScope): Unit {

    // Statuses not named below fall to the else branch and are reported as a generic failure.
    when (status) {
      // A suspended card is reported the same way as an active one.
      OrigoProvisioning.CardStatus.ACTIVE,
      OrigoProvisioning.CardStatus.PROVISION_INITIATED,
      OrigoProvisioning.CardStatus.SUSPENDED -> {
        clientOptions.mobileKeys.let {
          val listener = it.origoWalletSetupCallbackListener
          // With no listener, nothing is reported, but finish() below still runs.
          if (listener != null) {
            // Reading the lateinit property fails if no provision response has been set.
            clientOptions.provisionResponse
            listener.onSetupComplete()
          }
        }
      }

      // Provisioning that never started is paired with the cancelled setup status.
      OrigoProvisioning.CardStatus.PROVISION_NOT_INITIATED -> {
        clientOptions.mobileKeys.let {
          val listener = it.origoWalletSetupCallbackListener
          if (listener != null) {
            OrigoEndpointSetupErrorResponse(
              OrigoProvisioning.SetupStatus.ADD_CARD_TO_WALLET_CANCELLED,
            )
            listener.onSetupFailed()
          }
        }
      }

      // A revoked card is paired with the revoked setup status, not the generic failed one.
      OrigoProvisioning.CardStatus.REVOKED -> {
        clientOptions.mobileKeys.let {
          val listener = it.origoWalletSetupCallbackListener
          if (listener != null) {
            OrigoEndpointSetupErrorResponse(
              OrigoProvisioning.SetupStatus.ADD_CARD_TO_WALLET_REVOKED,
            )
            listener.onSetupFailed()
          }
        }
      }

      else -> {
        clientOptions.mobileKeys.let {
          val listener = it.origoWalletSetupCallbackListener
          if (listener != null) {
            OrigoEndpointSetupErrorResponse(
              OrigoProvisioning.SetupStatus.ADD_CARD_TO_WALLET_FAILED,
            )
            listener.onSetupFailed()
          }
        }
      }
    }
    // Sits outside every listener check, so it runs for each status unless an earlier step throws.
    clientOptions.finish()
  }

}
