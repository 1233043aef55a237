/*
 * Handles two kinds of Resource results. Kind 0 selects an account after the account list loads
 * and then signals that the login check is done. Every other kind is used by ObtaVoFragment: it
 * builds the list of accounts not yet in its switcher and opens the account selection dialog. For
 * both kinds LOADING is only logged or shown as a spinner. Every later status goes on to the rest
 * of the flow.
 */
package com.jalletia.one.view.activity

import android.widget.Toast
import app.shared2.AccountSelectionDialogs
import app.accountsetup.ObtaVoFragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.profile.model.AccountInfo
import res.StringResIds
import app.callbacks2.FormattedTimeAndUriLog

/**
 * target and extra are cast per kind: MainActivity with CheckLoginAction for kind 0, otherwise
 * ObtaVoFragment with a Long id.
 */
class MainActivityLambda(
    private val kind: Int,
    private val target: Any,
    private val extra: Any
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                val queue = activity.actionQueue
                val onDone = extra as (CheckLoginAction)
                val resource = p1 as Resource<*>
                // LOADING only logs and does not call onDone, so onDone runs exactly once, on the
                // final SUCCESS or non-success status.
                when (resource.status) {
                    Status.LOADING -> queue.debug(AccountFetchMessage(0))
                    Status.SUCCESS -> {
                        // A null data list is treated as empty.
                        val list = resource.data as List<AccountInfo>? ?: emptyList()
                        queue.debug(ViewLogMessage(list, 0))
                        val model = activity.userProfileViewModel
                        var info: AccountInfo? = null
                        val iterator = list.iterator()
                        // Stops at the first account whose id equals the current office centre id
                        // from settings.
                        while (true) {
                            if (!iterator.hasNext()) break
                            val next = iterator.next()
                            if (next.id == activity.configViewModel.repository.currentSettings().currentOfficeCentreId) {
                                info = next
                                break
                            }
                        }
                        // For example, with ids 4, 7, 9 and office centre id 7, account 7 is
                        // selected; with no match account 4 is used, and with an empty list null
                        // is set.
                        model.repository.setSelectedAccount(info ?: list.firstOrNull()) // set default account info if any
                        queue.debug(ActivityLogMessage(activity, 0))
                        onDone.invoke()
                    }
                    else -> {
                        // Any status other than LOADING and SUCCESS is logged as a warning, but
                        // onDone still runs so the login flow goes on.
                        queue.warn(FormattedTimeAndUriLog(resource, 1))
                        onDone.invoke()
                    }
                }
            }
            else -> {
                val fragment = target as ObtaVoFragment
                val targetId = extra as Long
                val resource = p1 as Resource<*>
                when (resource.status) {
                    // Only LOADING shows the spinner; every other status hides it and then opens
                    // the dialog, even after an error.
                    Status.LOADING -> fragment.mainActivity?.showLoading()
                    else -> {
                        fragment.mainActivity?.hideLoading()
                        // On a non-success status the resource's message is shown, or a fixed
                        // fallback string when the message is null.
                        if (resource.status != Status.SUCCESS) Toast.makeText(fragment.context,
                                if (resource.message != null) resource.message else fragment.getString(
                                        StringResIds.unable_to_get_initialization_data), Toast.LENGTH_SHORT)
                                .show()
                        val list = fragment.accountSwitcher.accounts.map { it.id }
                        val data = resource.data as List<AccountInfo>?
                        var array: ArrayList<AccountInfo>? = null
                        // Null data leaves array null, which is passed to the dialog as is;
                        // non-null data yields a list, possibly empty.
                        if (data != null) {
                            array = ArrayList()
                            // Drops accounts already in the switcher; for example switcher ids 1
                            // and 2 with data ids 2 and 3 leave only account 3.
                            for (item in data) if (!list.contains(item.id)) array.add(item)
                        }
                        val hostActivity = fragment.mainActivity
                        val loggedOut = !fragment.authViewModel.repository.isLoggedIn()
                        val delegate = fragment.accountSwitcher
                        // The dialog's return value is stored in fragment.settings, replacing any
                        // previous one.
                        fragment.settings = AccountSelectionDialogs.show(fragment,
                                hostActivity,
                                targetId,
                                loggedOut,
                                delegate.accounts,
                                array,
                                fragment,
                                fragment,
                                fragment.launcher)
                    }
                }
            }
        }
    }
}
