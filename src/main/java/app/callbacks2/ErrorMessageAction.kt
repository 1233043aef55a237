/*
 * Shows the resource's message as an error snackbar. Without a message, it uses error_init_data
 * with the error code, or -1 if there is no code.
 */
package app.callbacks2

import com.jalletia.common.model.Resource

import res.StringResIds

class ErrorMessageAction(
    val screen: EventListFragment,
    val resource: Resource<*>
) : () -> Any? {

    override fun invoke(): Any? {
        // No snackbar appears when the screen has no mainActivity.
        val mainActivity = screen.mainActivity
        mainActivity?.apply { showSnackbar(0, text = resource.message ?: screen.getString(
            StringResIds.error_init_data, resource.errorCode?.toInt() ?: -1), isError = true) }
        return Unit
    }
}
