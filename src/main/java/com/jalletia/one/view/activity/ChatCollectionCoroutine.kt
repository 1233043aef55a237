/*
 * Collects the repository's chat-subject stream for the current user and the configured Firebase
 * URL, and passes each value to one ChatSubjectCollector that mutates the shared chatList. run
 * suspends until the flow completes or its coroutine is cancelled, so the caller's coroutine stays
 * busy for that whole time.
 */
package com.jalletia.one.view.activity

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModelLazy
import com.jalletia.one.R
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel
import com.jalletia.one.view.fragment.community.market.chat.SubjectDetails
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import session.getUserToken

class ChatCollectionCoroutine(
    val uiStateViewModel: Lazy<CommunityUiStateViewModel>,
    val activity: MainActivity,
    val chatList: SnapshotStateList<SubjectDetails>
) {

    suspend fun run() {
        val communityViewModel = activity.communityViewModel
        val userToken = activity.inMemoryCacheViewModel.getUserToken() ?: ""
        val firebaseUrl = activity.getString(R.string.firebase_url)
        val collector = ChatSubjectCollector(uiStateViewModel, activity, chatList)
        // Consecutive equal subjects are dropped, and collectLatest cancels a collector call that
        // is still suspended when a newer subject arrives, so only the most recent one finishes.
        communityViewModel.repository.observeChatSubjects(userToken, firebaseUrl)
            .distinctUntilChanged()
            .collectLatest { collector(it) }
    }

}
