/*
 * Each load runs the completion callback first and then hands the category ids to the view model,
 * in that order.
 */
package app.ui

import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel

internal class CommunityCategoriesLoader(
    private val onComplete: () -> Unit,
    private val model: CommunityUiStateViewModel,
    private val categoryIds: List<Long>
) {
    fun load() {
        onComplete()
        model.setIds(categoryIds)
    }
}
