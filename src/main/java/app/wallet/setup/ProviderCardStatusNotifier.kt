/*
 * Calls OrigoWalletDataProvider.i and then calls a on each listener in the provider's c list, in
 * list order.
 */
package app.wallet.setup

import com.selbevia.origo.wallet.listener.OrigoWalletCardStatusListener
import com.selbevia.origo.wallet.provider.OrigoWalletDataProvider
import kotlinx.coroutines.CoroutineScope

class ProviderCardStatusNotifier(private val walletDataProvider: OrigoWalletDataProvider) {
    suspend fun runSuspend(dispatcher: CoroutineScope) {
        OrigoWalletDataProvider.i()
        @Suppress("UNCHECKED_CAST")
        val listeners = walletDataProvider.c as List<OrigoWalletCardStatusListener>
        listeners.forEach {
            it.a()
        }
    }
}
