/*
 * Observes values for two uses, and kind chooses how payload and callback are cast. Kind 0 turns a
 * Resource into calls on an EventStatusHandler and keeps the fragment's loading flag and index
 * state in step. Any other kind posts a TabResultSupplier and then either launches the result
 * launcher with the Uri or calls the handler with null.
 */
package com.jalletia.one.view.fragment.community.events

import android.net.Uri
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.fragment.ResultHandler
import com.jalletia.one.viewxt.callbacks
import app.cyneza.ui2.MainActivityNavigator
import com.jalletia.one.community.model.EventInfo
import app.community3.TabResultSupplier
import androidx.activity.result.ActivityResultLauncher

class ResourceObserver(
    private val kind: Int,
    private val payload: Any?,
    private val callback: Function<*>,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val fragment = payload as CommunityEventDetailsFragment
                val handler = callback as EventStatusHandler
                // A value that is not a Resource throws here.
                p1 as Resource<*>
                when (p1.status) {
                    Status.LOADING -> {
                        // This +1 offset is undone by the -1 offset applied on SUCCESS.
                        ScrollIndexHelper.applyIndexOffset(fragment.indexState, 1, fragment)
                        handler(Status.LOADING, null, null)
                    }

                    Status.SUCCESS -> {
                        // The handler sees the data before isLoadingEvent is cleared and the
                        // offset is reversed.
                        handler(Status.SUCCESS, p1.data as EventInfo?, null)
                        fragment.isLoadingEvent = false
                        ScrollIndexHelper.applyIndexOffset(fragment.indexState, -1, fragment)
                    }

                    // Errors go through the main activity with a SubmitErrorHandler; when there is
                    // no activity, nothing handles the error and isLoadingEvent is left unchanged.
                    Status.ERROR -> fragment.getMainActivity()?.handleResourceError(
                        p1,
                        SubmitErrorHandler(handler, p1, fragment),
                    )

                    Status.CONNECTION_FAILURE -> {
                        handler(Status.CONNECTION_FAILURE, null, null)
                        fragment.isLoadingEvent = false
                        // The index is set to one below its current value, for example from 3 to
                        // 2, without calling applyIndexOffset.
                        val pendingCount = fragment.indexState.intValue
                        fragment.setScrollIndex(pendingCount - 1)
                        fragment.getMainActivity()?.let { MainActivityNavigator.showConnectionFailure(it) }
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val launcher = payload as ActivityResultLauncher<Pair<Uri, Any?>>
                val handler = callback as ResultHandler
                val url = p1 as Uri?
                callbacks.post(TabResultSupplier(url, 1))
                // A non-null url launches with null as the pair's second element; a null url goes
                // to the handler as null.
                url?.let { launcher.launch(it to null) } ?: handler.invoke(null)
            }
        }
    }
}
