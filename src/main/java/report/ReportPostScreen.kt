/*
 * Composes the report screen for a fragment. It collects the view model's report result and hands
 * each value to observeSubmission for its side effects. It then passes the report reasons and
 * three handlers to reportScreen.
 */
package report

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.feedback.callbacks.CommunityReportLambda
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.facility.viewmodel.ViewModelLogSupplier

class ReportPostScreen(val fragment: ReportPostFragment) {
    @Composable
    operator fun invoke() {
        // The cast to Resource<PostDetails> is unchecked, so a wrong data type fails only where
        // the data is read.
        val resource = fragment.viewModel.reportResult.collectAsState().value as Resource<PostDetails>
        fragment.observeSubmission(resource)

        val reasons = fragment.reportReasons
        // Both handlers capture fragment and are rebuilt when the fragment changes.
        val onClose = remember(fragment) { ViewModelLogSupplier(fragment, 2) }
        val onSubmit = remember(fragment) { CommunityReportLambda(fragment, 2) }
        // This handler captures nothing, so it is created once.
        val onMarketplaceReport = remember { ReportRequestListener() }
        reportScreen(reasons, { onClose() }, { onSubmit(it) }, onMarketplaceReport)
    }
}
