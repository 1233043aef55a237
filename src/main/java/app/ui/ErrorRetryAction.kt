package app.ui

import androidx.compose.runtime.MutableState
import app.imagedata.ListState
import com.jalletia.common.model.Resource
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel

/**
 * The community posts load's error action: what [MarketplaceLoadResultAction] does with the same
 * states (loading cleared, the failed resource's posts shown, its message in a snackbar).
 */
class ErrorRetryAction(
    private val result: Resource<*>,
    private val viewModel: CommunityUiStateViewModel,
    private val activity: MainActivity?,
    private val loadingState: MutableState<Boolean>,
    private val listState: MutableState<ListState>,
) : () -> Unit {
    override fun invoke() {
        MarketplaceLoadResultAction(result, viewModel, activity, loadingState, listState).invoke()
    }
}
