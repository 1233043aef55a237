package com.jalletia.one.view.activity

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.profile.model.AccountInfo

/** Hands the loaded accounts to the account switcher; a failed load is only logged. */
class AfterSetAccountHandler(private val activity: MainActivity) : (Resource<List<AccountInfo>>) -> Unit {
    override fun invoke(resource: Resource<List<AccountInfo>>) {
        activity.logger.debug { "Accounts: ${resource.status}" }
        if (resource.status == Status.SUCCESS) {
            activity.userProfileViewModel.setAccounts(resource.data.orEmpty())
        }
    }
}
