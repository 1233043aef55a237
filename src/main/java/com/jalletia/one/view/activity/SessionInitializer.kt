package com.jalletia.one.view.activity

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.profile.model.UserProfile
import kotlinx.coroutines.CoroutineScope

/**
 * Starts a signed-in session on resume: loads the user's accounts, then the profile, and once the
 * profile load has ended (either way) runs [afterInitialize], the launch-dialog check.
 */
class SessionInitializer(
    private val activity: MainActivity,
    private val afterInitialize: () -> Unit,
    private val afterSetAccount: (Resource<List<AccountInfo>>) -> Unit,
    private val afterFetchProfile: (Resource<UserProfile>) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = activity.userProfileViewModel
        // Each load returns a new LiveData, so observers of an earlier resume see nothing more.
        model.loadAccounts().observe(activity) { accounts ->
            afterSetAccount(accounts)
            if (accounts.status != Status.LOADING) {
                model.loadUserProfile().observe(activity) { profile ->
                    afterFetchProfile(profile)
                    if (profile.status != Status.LOADING) afterInitialize()
                }
            }
        }
    }
}
