/*
 * Writes the URL at the pager's current page into the label state; a page index outside photoUrls
 * throws IndexOutOfBoundsException.
 */
package app.questionnaire

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

internal class PageLabelUpdater(
    private val photoUrls: List<String>,
    private val pager: PagerState,
    private val label: MutableState<String>,
) {
    fun update() {
        val index = pager.currentPage
        val url = photoUrls[index]
        label.value = url
    }

}
