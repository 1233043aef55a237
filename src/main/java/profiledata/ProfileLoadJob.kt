/*
 * A coroutine body that passes the live data, cast to profile resources, and the view model to
 * UserProfileLoader and suspends until its load returns.
 */
package profiledata

import androidx.lifecycle.MutableLiveData
import app.profile.actions.UserProfileLoader
import com.jalletia.common.model.Resource
import com.jalletia.one.profile.model.UserProfile
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the user profile into [liveData] (the coroutine body of a profile check). */
class ProfileLoadJob(
    private val liveData: MutableLiveData<Any?>,
    private val model: UserProfileViewModel,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast is unchecked, so whatever this load posts to liveData is typed as
        // Resource<UserProfile>.
        UserProfileLoader(liveData as MutableLiveData<Resource<UserProfile>>, model).load()
    }
}
