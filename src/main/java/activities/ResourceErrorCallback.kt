package activities

import com.jalletia.common.model.Resource
import com.jalletia.one.view.fragment.BaseFragment
import res.StringResIds

/**
 * Follow-up passed to handleResourceError by ResourceStatusHandler: hides the loader and shows
 * the resource's error message. kind names the screen (2 guest details, 3 booking editor).
 */
class ResourceErrorCallback(
    private val kind: Int,
    private val fragment: BaseFragment,
    private val resource: Resource<*>,
) : () -> Unit {
    override fun invoke() {
        fragment.getMainActivity()?.hideLoading(3)
        fragment.getMainActivity()?.showSnackbar(StringResIds.error_unknown, resource.message, isError = true)
    }
}

/** The same follow-up for the event details that the activities list opens. */
class EventsErrorCallback(
    private val fragment: BaseFragment,
    private val resource: Resource<*>,
) : () -> Unit {
    override fun invoke() {
        ResourceErrorCallback(0, fragment, resource).invoke()
    }
}
