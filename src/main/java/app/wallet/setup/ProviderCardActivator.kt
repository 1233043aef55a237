package app.wallet.setup

import com.selbevia.origo.wallet.provider.OrigoWalletDataProvider
import kotlinx.coroutines.CoroutineScope

class ProviderCardActivator(private val walletDataProvider: OrigoWalletDataProvider) {
    suspend fun runSuspend(dispatcher: CoroutineScope) {
        // b stays set only for the duration of the call below
        walletDataProvider.b = true
        // The provider is the only array element; currentTimeMillis is narrowed to Int, which
        // drops its high bits.
        OrigoWalletDataProvider.a(457940946, -457940941, System.currentTimeMillis().toInt(), arrayOf<Any?>(walletDataProvider))
        walletDataProvider.b = false
    }
}
