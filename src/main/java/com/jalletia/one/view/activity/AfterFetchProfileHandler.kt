/*
 * Writes the profile load's status, and its message or nothing when the message is null, to the
 * activity's debug log.
 */
package com.jalletia.one.view.activity

import com.jalletia.common.model.Resource
import com.jalletia.one.profile.model.UserProfile

/** Logs the outcome of the session's profile load. */
class AfterFetchProfileHandler(private val activity: MainActivity) : (Resource<UserProfile>) -> Unit {
    override fun invoke(resource: Resource<UserProfile>) {
        activity.logger.debug { "Profile: ${resource.status} ${resource.message ?: ""}" }
    }
}
