package app.ui.screens

import androidx.compose.runtime.MutableState
import app.ui.LoadFailureDismissAction
import com.jalletia.common.model.Resource
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity

/** The events page's name for the activity's no-connection snackbar. */
fun BaseActivity.showNetworkError(onClose: (Int) -> Unit) = showNoConnectionSnackbar(onClose)

/**
 * The events page's handling of a failed load, as the promotions page does it: the loading flag
 * is cleared and the error is shown with the resource's message (LoadFailureDismissAction).
 */
fun MainActivity.onRetry(resource: Resource<*>, isLoadingState: MutableState<Boolean>) {
    LoadFailureDismissAction(this, resource, isLoadingState).invoke()
}
