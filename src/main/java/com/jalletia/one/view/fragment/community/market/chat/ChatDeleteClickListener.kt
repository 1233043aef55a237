/*
 * Deletes a chat once the user confirms the dialog. It removes the chat from the fragment's list
 * at once and shows a snackbar.
 */
package com.jalletia.one.view.fragment.community.market.chat

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import res.StringResIds

class ChatDeleteClickListener(
    val fragment: MarketChatFragment,
    val chat: ChatListItem,
) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface,
        i: Int,
    ) {
        if (i != DialogInterface.BUTTON_POSITIVE) return

        // The delete job runs asynchronously, so the row disappears and the snackbar shows before
        // the job finishes.
        fragment.lifecycleScope.launch(block = DeleteChatJob(fragment, chat))
        fragment.chats.remove(
            chat,
        )
        fragment.showSnackbar(
            StringResIds.chat_has_been_deleted,
        )
    }
}
