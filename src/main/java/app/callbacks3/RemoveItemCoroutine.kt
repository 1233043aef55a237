package app.callbacks3

import app.imagedata.ImageData
import com.jalletia.one.view.fragment.community.events.ResponseLogFunction
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList

class RemoveItemCoroutine(
    private val items: SnapshotStateList<ImageData>,
    private val viewModel: MarketplaceFragment,
    private val item: ImageData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p: CoroutineScope) {
        // Drops every entry whose file id matches the removed item
        val matcher = FileMatchHandler(item, 0)
        items.removeIf { matcher(it) as Boolean }
        // Runs after the removal, so the log shows the pruned list.
        viewModel.logger.debug(ResponseLogFunction(items, 1))
    }
}
