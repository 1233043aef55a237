package report

import androidx.compose.runtime.Composer
import app.feedback.callbacks.CommunityReportLambda
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.facility.viewmodel.ViewModelLogSupplier

/**
 * Root content: it reads the report result, passes it to observeSubmission, then draws the form
 * with the fragment's reasons.
 */
class ReportPostScreen(val fragment: ReportPostFragment) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.h()) {
            composer.D()
        } else {
            // Only the Resource part of this cast is checked. A payload that is not PostDetails
            // fails only where data is read.
            val resource = androidx.compose.runtime.m3_2.a(fragment.viewModel.reportResult, composer).value as Resource<PostDetails>
            fragment.observeSubmission(resource, composer, 0)

            val reasons = fragment.reportReasons
            val empty = Composer.Empty
            val closeInvalid = composer.y(fragment)
            var onClose = composer.w()
            // Both handlers capture fragment. Each one is rebuilt when its check on fragment is
            // true or when w() returns Composer.Empty.
            if (closeInvalid || onClose === empty) {
                onClose = ViewModelLogSupplier(fragment, 2)
                composer.p(onClose)
            }
            val submitInvalid = composer.y(fragment)
            var onSubmit = composer.w()
            if (submitInvalid || onSubmit === empty) {
                onSubmit = CommunityReportLambda(fragment, 2)
                composer.p(onSubmit)
            }
            var onMarketplaceReport = composer.w()
            // This handler captures nothing, so it is created only when w() returns
            // Composer.Empty.
            if (onMarketplaceReport === empty) {
                onMarketplaceReport = ReportRequestListener()
                composer.p(onMarketplaceReport)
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
