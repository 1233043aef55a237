/*
 * Reads the current posts resource from shared Compose state and passes it to three places: the
 * list state, the view model's posts and a loading flag. LOADING sets both loading values to true,
 * while SUCCESS and CONNECTION_FAILURE set them to false, and a connection failure also asks the
 * activity for a no-connection snackbar. Any other status goes to the activity's error handling,
 * together with an ErrorRetryAction built from the same states.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.imagedata.ListState
import com.jalletia.one.community.model.PostDetails
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel

/**
 * Applies the latest posts resource to the list state, the view model and the loading flag.
 */
class CommunityResourceCollector(
    private val viewModel: CommunityUiStateViewModel,
    private val activity: MainActivity?,
    private val resultState: MutableState<Resource<Any>?>,
    private val listState: MutableState<ListState>,
    private val loadingState: MutableState<Boolean>
) {

    fun collect() {
        // A null value means no resource has arrived yet, so every state keeps its previous value.
        val result = resultState.value ?: return
        when (result.status) {
            Status.LOADING -> {
                // The data is cast, not checked: null gives a null list, while data that is not a
                // list throws a ClassCastException.
                listState.value = ListState(
                    list = result.data as List<*>?,
                    loading = true
                )
                viewModel.setPosts(result.data as List<PostDetails>?)
                loadingState.value = true
            }
            Status.SUCCESS -> {
                listState.value = ListState(
                    list = result.data as List<*>?,
                    loading = false
                )
                viewModel.setPosts(result.data as List<PostDetails>?)
                loadingState.value = false
            }
            Status.CONNECTION_FAILURE -> {
                loadingState.value = false
                listState.value = ListState(
                    list = result.data as List<*>?,
                    loading = false
                )
                viewModel.setPosts(result.data as List<PostDetails>?)

                activity?.showNoConnectionSnackbar(
                    onClose = EmptyStateAction(),
                )
            }
            else -> {
                // This branch changes no state directly; the list state and the loading flag are
                // handed to ErrorRetryAction instead.
                activity?.handleResourceError(
                    resource = result,
                    otherError = ErrorRetryAction(
                        result = result,
                        viewModel = viewModel,
                        activity = activity,
                        loadingState = loadingState,
                        listState = listState
                    )
                )
            }
        }
    }
}
