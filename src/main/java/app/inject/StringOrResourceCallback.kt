/*
 * Callback split by kind. Kind 0 takes a string for ProfileEditFragment's avatar. Any other kind
 * takes a resource for MobileAccessFragment, logs it, refreshes the unread count on success and
 * syncs the loading flag.
 */
package app.inject

import app.cyneza.ui2.MobileAccessFragment
import app.login.ResourceLog
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.activity.DebugMessageSupplier
import com.jalletia.one.view.fragment.BaseFragment

class StringOrResourceCallback(private val target: BaseFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val f = target as ProfileEditFragment
                val text = input as String?
                f.resultHolder.post(DebugMessageSupplier(text.toString(), 1))
                // loadAvatar runs only for non-empty text, and only while photoPath is null or
                // empty, so it is skipped once a local photo path is set.
                if (!text.isNullOrEmpty() && f.photoPath.isNullOrEmpty()) f.loadAvatar(text)
            }
            else -> {
                val f = target as MobileAccessFragment
                val resource = input as Resource<*>
                f.eventChannel.post(ResourceLog(resource, 1))
                if (resource.status == Status.SUCCESS) f.updateUnreadCount()
                // The flag is written for every status and is true only while LOADING, so any
                // other status clears it.
                f.setLoadingFlag(resource.status == Status.LOADING)
            }
        }
    }
}
