/*
 * A callback handles one of two jobs depending on `kind`: confirming that a chat should be
 * deleted, or turning a resource of mobile access keys into fragment state and events. Because it
 * implements `(Any?) -> Unit`, it can be passed wherever a plain lambda is expected. The parameter
 * and target casts depend on `kind`, so a mismatched pair throws a ClassCastException.
 */
package com.jalletia.one.view.fragment.community.market.chat

import app.cyneza.ui.DiagnosticMessageSupplier
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.activity.EndTimeAction
import com.jalletia.one.view.fragment.BaseFragment
import app.dialog.AlertDialogFragment.AlertDialogFactory
import app.cyneza.ui2.KeysPresentMessage
import app.cyneza.ui2.MobileAccessFragment
import app.cyneza.ui2.PendingMobilePassMessage
import app.di.ColorRes
import res.StringResIds

class ChatListCallback(
    private val target: BaseFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        // kind 0 confirms a chat deletion, any other kind handles the loaded mobile access keys
        when (kind) {
            0 -> showConfirmDeletionDialog(
                param as SubjectDetails,
                target as MarketChatFragment
            )

            else -> handleKeysPresent(
                param as Resource<*>,
                target as MobileAccessFragment
            )
        }
    }

    private fun showConfirmDeletionDialog(
        subjectDetails: SubjectDetails,
        fragment: MarketChatFragment
    ) {
        // The yes button takes the error color. The ChatDeleteClickListener receives both the
        // fragment and the subject, so the chosen action applies to this chat.
        AlertDialogFactory.createWithListener(
            fragment.getString(StringResIds.delete_chat),
            fragment.getString(StringResIds.delete_chat_confirmation),
            fragment.getString(StringResIds.yes),
            fragment.getString(StringResIds.no),
            ColorRes.system_error,
            ColorRes.text_regular,
            ChatDeleteClickListener(fragment, subjectDetails)
        ).show(fragment.childFragmentManager, "ChatListFragment.confirmChatDeletion")
    }

    private fun handleKeysPresent(
        resource: Resource<*>,
        fragment: MobileAccessFragment
    ) {
        val keysPresent = fragment.keysPresent
        // LOADING only raises the loading flag. Every other status, success or error, runs the key
        // handling below and then clears the flag.
        when (resource.status) {
            Status.LOADING -> fragment.setLoadingFlag(true)
            else -> {
                // The data may be null, for example on an error. Null and an empty list lead to
                // the same result.
                val keys = resource.data as List<*>?
                val events = fragment.eventChannel
                events.sendEvent(EndTimeAction(keys, 4))
                // A missing config value counts as false.
                val pendingMobilePass =
                    fragment.getConfigViewModel().repository.getConfig().pendingMobilePass ?: false
                // This is true only for a non-null, non-empty list.
                val keysPresentNow = keys?.isNotEmpty() == true
                events.sendEvent(PendingMobilePassMessage(pendingMobilePass))
                events.sendEvent(KeysPresentMessage(keysPresentNow))
                // The result has three states. For example, an empty list with a pending pass
                // gives false, a non-empty list gives true, and a null list with no pending pass
                // gives null.
                if (!keysPresentNow && pendingMobilePass) {
                    // The activation prompt is shown only once
                    if (!fragment.sharedPreferences.getBoolean(
                            "ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTU9CSUxFX0FDQ0VTU19QUk9NUFRfU0hPV04",
                            false
                        )
                    ) {
                        // The flag is written before the activity is checked, so a null
                        // mainActivity still uses up the one-time prompt without showing the
                        // snackbar.
                        fragment.sharedPreferences.edit()
                            .putBoolean(
                                "ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTU9CSUxFX0FDQ0VTU19QUk9NUFRfU0hPV04",
                                true
                            )
                            .apply()
                        fragment.mainActivity?.let { activity ->
                            activity.showSnackbar(
                                StringResIds.mobile_access_activation_prompt,
                                dismissAction = {}
                            )
                        }
                    }
                    keysPresent.value = false
                } else if (keysPresentNow) {
                    keysPresent.value = true
                } else {
                    keysPresent.value = null
                }
                // This event is sent after keysPresent is updated, so it follows the new state.
                events.sendEvent(DiagnosticMessageSupplier(fragment, 4))
                fragment.setLoadingFlag(false)
            }
        }
    }
}
