/*
 * A PagerState whose pageCount is read on each access from a lambda held in a mutable state.
 * Swapping in a new lambda through updatedPageCountState changes the count without building a new
 * pager state.
 */
package app.ui3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver

internal class PageCountPagerState(initialPage : Int,
                                   initialPageOffsetFraction : Float,
                                   updatedPageCount : () -> Int)
    : PagerState(initialPage, initialPageOffsetFraction)
{
    val updatedPageCountState = updatedPageCount.let { mutableStateOf(it) }

    override val pageCount : Int
        get() = updatedPageCountState.value.invoke()

    companion object {
        // Saves only the current page and its offset fraction; the restored state reports zero
        // pages until it gets a real count lambda.
        @JvmField
        val Saver = listSaver<PageCountPagerState, Any>({ listOf(it.currentPage, it.currentPageOffsetFraction) },
                                                        { state -> PageCountPagerState(initialPage = state[0] as Int,
                                                                                       initialPageOffsetFraction = state[1] as Float,
                                                                                       updatedPageCount = { 0 }) })

    }
}
