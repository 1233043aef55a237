/*
 * Hosts the post-report screen as a Compose view. onCreate registers a back handler and reads the
 * post details and report reasons from the arguments. onCreateView then renders ReportPostScreen,
 * which feeds the view model's submission state back into observeSubmission. Every exit posts a
 * result under the same request key, made of a refresh flag and optional updated details, and then
 * pops the back stack. postDetails and reportReasons are lateinit, so they may be read only after
 * onCreate has filled them.
 */
package report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.view.activity.ExpiredTokenMessageSupplier
import com.jalletia.one.view.activity.MainActivity
import common.DetailsLogMessage
import common.ReasonsLogMessage
import general.BackPressLogMessage
import res.StringResIds
import app.theme2.AppTheme
import app.config3.AppSettings
import app.util.ResourceUtils
import app.util.getParcelableCompat
import app.util.getParcelableListCompat
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging
import rx.logger
import androidx.compose.ui.platform.ViewCompositionStrategy

class ReportPostFragment : BaseReportPostFragment() {

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var postDetails: PostDetails
    lateinit var reportReasons: List<SystemData>
    lateinit var appSettings: AppSettings
    lateinit var moderationState: app.util.DispatcherProvider

    val events: KLogger = KotlinLogging.logger(ExpiredTokenMessageSupplier(2))
    /**
     * viewModels() creates the view model lazily on first access and scopes it to this fragment,
     * so it survives configuration changes.
     */
    val viewModel: CommunityViewModel by viewModels()

    // ─── Lifecycle ───────────────────────────────────────────────────────────────

    override fun onConfigureTitleBar() {
        // The safe call makes this a no-op when the host is not a MainActivity.
        hostActivity()?.hideTitleBar()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when the fragment is destroyed.
        hostActivity()?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = this@ReportPostFragment
                fragment.events.debug(BackPressLogMessage(1))
                // Back sends shouldRefresh false and no details, unlike the submission paths
                // below, which send true.
                fragment.setFragmentResult(
                    "ReportPostFragment#FRAGMENT_RESULT",
                    bundleOf(
                        "ReportPostFragment#KEY_SHOULD_REFRESH" to false,
                        "ReportPostFragment#KEY_UPDATED_DETAILS" to null,
                    ),
                )
                fragment.hostActivity()?.popBackStack(null)
            }
        })

        // The !! throws NullPointerException if the arguments or ARG_DETAILS are missing, so the
        // fragment must always be created with both arguments set.
        postDetails = arguments?.getParcelableCompat("ARG_DETAILS", PostDetails::class.java)!!
        events.debug(DetailsLogMessage(this, 2))

        reportReasons = arguments?.getParcelableListCompat("ARG_REPORT_REASONS", SystemData::class.java)!!
        events.debug(ReasonsLogMessage(this, 4))
    }

    // ─── Side effects ────────────────────────────────────────────────────────────

    @Composable
    fun observeSubmission(resource: Resource<PostDetails>) {
        // Reacts to each new submission state
        LaunchedEffect(resource) {
            val fragment = this@ReportPostFragment
            fragment.events.debug(ReportPostCallback(resource, 0))
            // LOADING shows the spinner. SUCCESS is handled below. Every other status is treated
            // as a failure.
            when (resource.status) {
                Status.LOADING -> fragment.hostActivity()?.showLoading()
                // SUCCESS goes ahead only when isUnknownError is false for it. Otherwise nothing
                // happens and the loading indicator stays as it is.
                Status.SUCCESS -> if (!ResourceUtils.isUnknownError(resource)) {
                    // Resetting the shared result before leaving means a later composition
                    // collects the placeholder instead of replaying this success.
                    fragment.viewModel.mutableReportResult.value = ResourceUtils.unknownErrorResource()
                    fragment.hostActivity()?.hideLoading()
                    fragment.showSnackbar(StringResIds.report_submission_notification)
                    // On success the caller gets a refresh request together with the updated post
                    // from resource.data, which may be null.
                    fragment.setFragmentResult(
                        "ReportPostFragment#FRAGMENT_RESULT",
                        bundleOf(
                            "ReportPostFragment#KEY_SHOULD_REFRESH" to true,
                            "ReportPostFragment#KEY_UPDATED_DETAILS" to resource.data,
                        ),
                    )
                    // A separate pop result carries pendingModeration = true, and only the success
                    // path sets it.
                    fragment.setPopResult(Bundle().apply { putBoolean("pendingModeration", true) })
                    fragment.hostActivity()?.popBackStack(null)
                }
                else -> {
                    // On failure the caller still gets a refresh request but no details, and
                    // resource.message appears in an error snackbar.
                    fragment.viewModel.mutableReportResult.value = ResourceUtils.unknownErrorResource()
                    fragment.hostActivity()?.hideLoading()
                    fragment.showErrorSnackbar(resource.message)
                    fragment.setFragmentResult(
                        "ReportPostFragment#FRAGMENT_RESULT",
                        bundleOf(
                            "ReportPostFragment#KEY_SHOULD_REFRESH" to true,
                            "ReportPostFragment#KEY_UPDATED_DETAILS" to null,
                        ),
                    )
                    fragment.hostActivity()?.popBackStack(null)
                }
            }
        }
    }

    // ─── Layout ──────────────────────────────────────────────────────────────────

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // The composition is disposed with the view tree's lifecycle owner, which here is the
            // fragment's view, not the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { renderScreen() }
        }
    }

    @Composable
    fun renderScreen() {
        AppTheme { ReportPostScreen(this)() }
    }

    /**
     * A host of any other activity type yields null, which turns each hostActivity()?. call in
     * this class into a no-op.
     */
    override fun hostActivity(): MainActivity? = activity as? MainActivity
}
