package app.handlers

import androidx.lifecycle.Observer
import app.callbacks2.EventCancelResultCallback
import app.callbacks2.EventCancellationFragment
import com.jalletia.common.model.Resource

/** The result of cancelling the chosen instances: handled as EventCancelResultCallback does. */
class InstancesCancelResultCallback(
    fragment: EventCancellationFragment,
    kind: Int,
) : Observer<Resource<Any?>> by EventCancelResultCallback(fragment, kind)
