/*
 * Rebuilds the fragment's chat list from a loaded resource. It logs the resource and clears the
 * list. On a non-empty success it maps each ChatSubject.Content to a chat item, sorts the items by
 * last message time in the chosen direction, and marks the list as loaded.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.runtime.MutableState
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.domain.ChatSubject
import kotlinx.coroutines.CoroutineScope
import logging.ResourceLogMessage
import validation.ResourceChecks

class ChatListLoader(
    val fragment: MarketChatFragment,
    val resource: Resource<List<ChatSubject.Content>>,
    val sortState: MutableState<ChatSort>,
    val loadedState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.eventSink.log(
            ResourceLogMessage(resource, 1),
        )
        val items = fragment.chats
        // The list is cleared before the status check, so an error or empty result leaves the list
        // empty and loadedState unchanged.
        items.clear()

        if (resource.status == Status.SUCCESS &&
            !ResourceChecks.isEmpty(resource)
        ) {
            items.addAll(
                resource.data?.map {
                    it.toChatItem(
                    )
                } ?: emptyList(),
            )

            // Any sort other than NEWEST_TO_OLDEST falls through to ascending order.
            if (sortState.value == ChatSort.NEWEST_TO_OLDEST) {
                // Fewer than two items are already in order, so sorting is skipped.
                if (items.size > 1) {
                    items.sortWith(
                        ChatListDescComparator(),
                    )
                }
            } else {
                if (items.size > 1) {
                    items.sortWith(
                        ChatListAscComparator(),
                    )
                }
            }

            loadedState.value = true
        }
    }
}
