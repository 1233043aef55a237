package report

import androidx.compose.runtime.Composer
import app.feedback.callbacks.CommunityReportLambda
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.facility.viewmodel.ViewModelLogSupplier
import androidx.compose.runtime.SnapshotStateKt

/**
 * Root content: it reads the report result, passes it to observeSubmission, then draws the form
 * with the fragment's reasons.
 */
class ReportPostScreen(val fragment: ReportPostFragment) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the Resource part of this cast is checked. A payload that is not PostDetails
            // fails only where data is read.
            val resource = SnapshotStateKt.a(fragment.viewModel.reportResult, composer).value as Resource<PostDetails>
            fragment.observeSubmission(resource, composer, 0)

            val reasons = fragment.reportReasons
            val empty = Composer.Empty
            val closeInvalid = composer.changedInstance(fragment)
            var onClose = composer.rememberedValue()
            // Both handlers capture fragment. Each one is rebuilt when its check on fragment is
            // true or when w() returns Composer.Empty.
            if (closeInvalid || onClose === empty) {
                onClose = ViewModelLogSupplier(fragment, 2)
                composer.updateRememberedValue(onClose)
            }
            val submitInvalid = composer.changedInstance(fragment)
            var onSubmit = composer.rememberedValue()
            if (submitInvalid || onSubmit === empty) {
                onSubmit = CommunityReportLambda(fragment, 2)
                composer.updateRememberedValue(onSubmit)
            }
            var onMarketplaceReport = composer.rememberedValue()
            // This handler captures nothing, so it is created only when w() returns
            // Composer.Empty.
            if (onMarketplaceReport === empty) {
                onMarketplaceReport = ReportRequestListener()
                composer.updateRememberedValue(onMarketplaceReport)
            }
            ReportPostForm(
                reasons,
                onClose as Function0<*>,
                onSubmit as Function1<*, *>,
                onMarketplaceReport as Function1<*, *>,
                composer,
                3072,
            )
        }
    }
}
