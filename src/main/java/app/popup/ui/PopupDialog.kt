/*
 * Shows popups in a dialog that ignores the platform default width and leaves the layout to
 * PopupListContent. It owns a looping pager state that survives recreation and keeps that state's
 * page count current on every recomposition. Whenever the current page changes, it reruns
 * CacheSetupCoroutine against its own channel.
 */
package app.popup.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui3.PageCountPagerState
import com.jalletia.one.popup.model.PopupInfo
import rx.EventChannel
import rx.LazyFactory

object PopupDialog {

    val cache: EventChannel = LazyFactory.lazyEventChannel {}

    val popupSize = DpSize(280.dp, 494.4.dp)

    @Composable
    fun ShowPopups(
        popups: List<PopupInfo>,
        onClick: (PopupInfo) -> Unit,
        onClose: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Returning before any state is remembered also keeps realCount from being zero, which
        // would throw in the modulo below.
        if (popups.isEmpty()) {
            return
        }

        val density = LocalDensity.current

        val pageCount = { popups.size }
        val realCount = pageCount()
        // The pager loops over a large virtual range and starts in its middle,
        // aligned to the first popup.
        val virtualCount = realCount * 200
        val middle = virtualCount / 2
        // For 3 popups there are 600 virtual pages and the middle is 300; 300 % 3 = 0, so paging
        // starts at page 300, which shows popup 0.
        val initialPage = middle - middle % realCount
        val pagerState = rememberSaveable(saver = PageCountPagerState.Saver) {
            PageCountPagerState(initialPage, 0f) { virtualCount }
        }
        // The saveable block runs only once, so this reassignment gives a restored or reused state
        // the current count.
        pagerState.updatedPageCountState.value = { virtualCount }

        val popupOffsetX = remember { mutableStateOf(0.dp) }

        LaunchedEffect(pagerState.currentPage) {
            CacheSetupCoroutine(pagerState).run()
        }

        Dialog(
            onDismissRequest = onClose,
            properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
        ) {
            PopupListContent(popups, density, pagerState, onClose, popupOffsetX, onClick)
        }
    }
}
