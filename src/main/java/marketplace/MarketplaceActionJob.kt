package marketplace

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.callbacks3.MarketplaceFragment
import kotlinx.coroutines.CoroutineScope
import options.MarketplaceAction

/** Runs a marketplace action: the action joins the fragment's pending action list. */
class MarketplaceActionJob(
    private val state: SnapshotStateList<Any?>,
    private val fragment: MarketplaceFragment,
    private val action: MarketplaceAction,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.add(action)
    }
}
