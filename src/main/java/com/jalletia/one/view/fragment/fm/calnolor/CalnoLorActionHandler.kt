package com.jalletia.one.view.fragment.fm.calnolor

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.fragment.BaseFragment
import app.ui.CommunityFragment
import app.ui.ResourceStatusMessageSupplier
import kotlinx.coroutines.launch

// Shared callback: mode 0 handles a picked Uri on the season parking screen,
// any other mode handles a resource update on the community screen.
class CalnoLorActionHandler(
    private val owner: BaseFragment,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // This cast throws if mode 0 is paired with any owner other than
                // CalnoLorFragment.
                val fragment = owner as CalnoLorFragment
                // Null is passed on to both calls; a non-Uri value throws here.
                val uri = value as Uri?
                fragment.pendingActions.send(CalnoLorLookupSupplier(uri, 0))
                fragment.setSelectedUri(uri)
            }

            else -> {
                val fragment = owner as CommunityFragment
                // Non-null cast, so a null value throws here.
                val it = value as Resource<*>
                fragment.tracker.send(ResourceStatusMessageSupplier(it, 0))
                when (it.status) {
                    Status.SUCCESS -> {
                        val model = fragment.communityUiStateViewModel
                        // A config without an unread count sets the count to 0.
                        val unreadCount =
                            fragment.configViewModel.repository.getConfig().unreadCount
                                ?: 0
                        // Runs in the view model's scope, so the update stops once that view model
                        // is cleared.
                        model.viewModelScope.launch {
                            model.setUnreadNotificationCount(unreadCount)
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
