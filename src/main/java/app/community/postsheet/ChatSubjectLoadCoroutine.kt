/*
 * Applies one chat-subject response to the UI. It logs the response and empties the shared
 * snapshot list. On a successful response that is not an unknown error, it refills the list with
 * chat items, passes the unread count to the view model and sets the chat tab flag.
 */
package app.community.postsheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.domain.ChatSubject
import com.jalletia.one.view.activity.DebugMessageSupplier
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel
import com.jalletia.one.view.fragment.community.market.chat.SubjectDetails
import com.jalletia.one.view.fragment.community.market.chat.toChatItem
import app.imagedata.MarketplaceLogger
import app.util.ResourceUtils

internal suspend fun ChatSubjectLoadCoroutine(
    chatSubjectsList: SnapshotStateList<SubjectDetails>,
    response: Resource<List<ChatSubject.Content>>,
    viewModel: CommunityUiStateViewModel,
    chatTabPressed: MutableState<Boolean>
) {
    MarketplaceLogger.getLogger().debug(DebugMessageSupplier(response, 2))

    // The list is cleared before the status check, so a failed response leaves it empty rather
    // than showing stale subjects.
    chatSubjectsList.clear()

    if(
        response.status == Status.SUCCESS &&
        !ResourceUtils.isUnknownError(response)
    ) {
        response.data?.let { subjects ->
            chatSubjectsList.addAll((subjects.map { it.toChatItem() }))
        }

        val totalUnread = if (chatSubjectsList.isEmpty()) {
            0
        } else {
            // Counts every item whose isRead is not exactly true; for items read, unread, unread
            // this gives 2.
            chatSubjectsList.count { true != it.isRead }
        }
        viewModel.setSelectedIndex(totalUnread)
        chatTabPressed.value = true
    }
}
