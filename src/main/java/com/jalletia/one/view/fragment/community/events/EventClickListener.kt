package com.jalletia.one.view.fragment.community.events

import android.view.View
import androidx.lifecycle.Observer
import com.jalletia.one.view.fragment.BaseFragment
import app.feedback.callbacks.HandymanFragment
import resources.R

/**
 * 事件点击监听器
 */
class EventClickListener(
    private val owner: BaseFragment,
    private val kind: Int
) : View.OnClickListener {

    /**
     * Kind 0 needs an EventCancellationFragment owner and submits a cancellation. Any other kind
     * needs a HandymanFragment owner and asks for the camera permission, which opens the camera. Any other owner type throws
     * ClassCastException.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = owner as EventCancellationFragment
                fragment.logger.debug { "submit for participantId: ${fragment.participantId}" }

                val viewModel = fragment.viewModel
                val participantId = fragment.participantId
                val reason = fragment.getString(R.string.user_cancelled_event)
                val result = viewModel.cancelParticipation(participantId, reason)
                val handler = EventResourceHandler(fragment, 0)
                val observer = Observer<Any?> { handler.invoke(it) }
                // Without a view lifecycle owner, the cancellation result is never observed.
                val lifecycleOwner = fragment.viewLifecycleOwnerLiveData.value
                if (lifecycleOwner != null) {
                    result.observe(lifecycleOwner, observer)
                }
            }

            else -> {
                // The camera opens once the permission is granted.
                (owner as HandymanFragment).permissionLauncher.launch(arrayOf(android.Manifest.permission.CAMERA))
            }
        }
    }
}
