/*
 * Hosts a Compose UI with two navigation destinations, a main screen and a history list, and both
 * read the same history list from faceViewModel's uiState. History is fetched as LiveData from
 * cyneZaViewModel, observed on the view lifecycle, and pushed into faceViewModel so both screens
 * recompose. Starting a face check validates the license held in MemStore.dliteStore, which
 * onCreate must have initialised, then asks for camera and vibrate permissions before launching
 * liveness. A submission from submitCyneZa ends in a success dialog whose OK reloads the history.
 */
package app.cyneza.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import cn.pedant.SweetAlert.SweetAlertDialog
import com.caldedex.libseeuid.builder.SeeUID
import com.caldedex.libseeuid.common.MemStore
import com.caldedex.libseeuid.license.DliteStatus
import com.jalletia.one.cyneza.model.CyneZaRequest
import com.jalletia.one.cyneza.model.CyneZaResponse
import com.jalletia.one.cyneza.viewmodel.CyneZaViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.access.compose.facerecognition.data.FaceRecognitionUiStateViewModel
import kotlinx.serialization.json.Json
import app.cyneza.ui.CyneZaHistoryScreen
import app.cyneza.ui.CyneZaSerializer2
import app.cyneza.ui.CyneZaScreen
import app.cyneza.ui.CyneZaSerializer
import licensing.LicenseValidator
import permissions.PermissionRequest
import permissions.PermissionSubscription
import reactive.CreatedTask
import app.liveness3.CallbackHolder
import app.liveness3.ErrorCallbackHolder
import app.liveness3.LivenessLauncher
import app.liveness3.PermissionConsumer
import app.liveness3.ThrowableConsumer
import app.liveness3.ThrowableHandler
import callback.ErrorCallback
import app.theme2.AppTheme
import rx.EventChannel
import rx.LazyFactory
import java.lang.ref.WeakReference

class CyneZaFragment : BaseCyneZaFragment() {
    val format: Json = Json { }
    private val cyneZaViewModel by viewModels<CyneZaViewModel>()
    /**
     * The Lazy is kept so getFaceViewModelLazy can hand it out, and faceViewModel delegates to the
     * same Lazy, so both give one fragment-scoped instance.
     */
    private val faceViewModelLazy = viewModels<FaceRecognitionUiStateViewModel>()
    private val faceViewModel by faceViewModelLazy
    @JvmField val logger: EventChannel = LazyFactory.create {}

    fun getFaceViewModelLazy(): Lazy<FaceRecognitionUiStateViewModel> = faceViewModelLazy

    /**
     * If the host activity is not a MainActivity, the title bar is left as it is.
     */
    override fun onConfigureTitleBar() {
        getMainActivity()?.hideTitleBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SeeUID.Builder(WeakReference(requireContext()))
        // Registers the SeeUID license store with this context
        val context = requireContext()
        MemStore.siteCode = "Android"
        // openLiveness reads context, licenseKey and appKey from this store, so this must run
        // before any face check starts.
        MemStore.dliteStore.init(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // The composition is torn down with the fragment's view, not the fragment, so it does not
        // outlive a view destroyed on the back stack.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            AppTheme(null, false) {
                showCyneZa()
            }
        }
        return view
    }

    @Composable
    fun showHistoryList(
        navController: NavController,
        historyList: List<CyneZaResponse>?,
    ) {
        // Keyed on Unit, this runs once each time the destination enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            getCyneZaHistory()
        }

        // A null list is shown as an empty one.
        val items = historyList ?: listOf()
        CyneZaHistoryScreen(
            { navController.popBackStack() },
            items,
            Modifier.windowInsetsPadding(WindowInsets.navigationBars).fillMaxSize(),
        )
    }

    override fun getMainActivity(): MainActivity? {
        return activity as? MainActivity
    }

    /**
     * Registers onHistoryLoaded as an observer of the returned LiveData, so each result reaches
     * faceViewModel and then the screens through uiState.
     */
    fun getCyneZaHistory() {
        val history = cyneZaViewModel.getCyneZaList()
        // The view owner is null before onCreateView and after onDestroyView, and then no observer
        // is added. Tying the observer to the view stops delivery once the view is gone.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            history.observe(owner, ::onHistoryLoaded)
        }
    }

    /** OK of the "FR activated" dialog: the history is loaded again, so the new pass shows. */
    fun onConfirmDialogClicked() = getCyneZaHistory()

    private fun onHistoryLoaded(result: List<CyneZaResponse>) {
        faceViewModel.updateCyneZaList(result)
    }

    @Composable
    fun showCyneZaResult(
        navController: NavController,
        history: List<CyneZaResponse>?,
    ) {
        LaunchedEffect(Unit) {
            getCyneZaHistory()
        }

        // Unlike the history screen, items is passed through and may be null. goBack sends a back
        // press to the activity rather than popping the NavHost.
        CyneZaScreen(
            onClick = ::openLiveness,
            items = history,
            onHistoryClick = { navController.navigate(CyneZaSerializer2) },
            onRefreshFrHistory = ::getCyneZaHistory,
            label = "TODO",
            onLinkClick = {},
            goBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
            modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars).fillMaxSize(),
        )
    }

    @Composable
    fun showCyneZa() {
        // Remembered, so the back stack survives recomposition of this function.
        val navController = rememberNavController()

        // Both destinations read this state, so they recompose when onHistoryLoaded pushes a new
        // cyneZaList.
        val uiState = faceViewModel.uiState.collectAsState()

        // Routes are the serializable CyneZaSerializer objects. The main screen is the start and
        // the history list sits above it on the stack.
        NavHost(
            navController = navController,
            startDestination = CyneZaSerializer,
        ) {
            composable<CyneZaSerializer> { showCyneZaResult(navController, uiState.value.frHistoryList) }
            composable<CyneZaSerializer2> { showHistoryList(navController, uiState.value.frHistoryList) }
        }
    }

    //Face recognition 인증
    private fun openLiveness() {
        // A new builder is made for each check, so listener and config never carry over between
        // runs.
        val builder = SeeUID.Builder(WeakReference(requireContext()))
        // Every error routed through this listener, including the license failure below, becomes a
        // short toast of its message.
        builder.listener = ErrorCallbackHolder(ErrorCallback { error: Throwable ->
            Toast.makeText(requireContext(), error.message, Toast.LENGTH_SHORT).show()
        })
        // The captured image reaches FaceRecognitionCallback, which submits it, and the outcome
        // is shown by onCyneZaSubmitted.
        // The liveness check only starts once the stored license validates
        val store = MemStore.dliteStore
        if (LicenseValidator.validate(store.context, store.licenseKey, store.appKey) == DliteStatus.NO_ERROR) {
            builder.config = CallbackHolder(FaceRecognitionCallback(this))
            // If the weakly held context has been collected, nothing happens and no error is
            // reported.
            val context = builder.contextWeakReference.get()
            if (context != null) {
                val request = PermissionRequest()
                request.permissions = arrayOf("android.permission.CAMERA", "android.permission.VIBRATE").copyOf()
                val task = CreatedTask(PermissionSubscription(request))
                // The permission result goes to a PermissionConsumer around LivenessLauncher, and
                // any throwable goes to ThrowableHandler with the same builder.
                task.subscribe(
                    PermissionConsumer(LivenessLauncher(builder, context)),
                    ThrowableConsumer(ThrowableHandler(builder)),
                )
            }
        } else {
            // Handled by the listener set above, so the user sees "License Validate Fail" as a
            // toast.
            builder.listener?.handleError(Throwable("License Validate Fail"))
        }
    }

    /**
     * Like getCyneZaHistory, the result is only observed while a view lifecycle owner exists.
     */
    fun submitCyneZa(data: CyneZaRequest) {
        val submission = cyneZaViewModel.submitCyneZa(data)
        viewLifecycleOwnerLiveData.value?.let { owner ->
            submission.observe(owner, ::onCyneZaSubmitted)
        }
    }

    /**
     * The result is not inspected. The success dialog shows for every value emitted, including
     * null.
     */
    private fun onCyneZaSubmitted(result: CyneZaResponse?) {
        SweetAlertDialog(requireContext(), SweetAlertDialog.SUCCESS_TYPE)
            .setTitleText("On Success!")
            .setConfirmText("On Success")
            .setConfirmClickListener { sDialog ->
                sDialog.cancel()
                // Closes the dialog first, then reloads the history so the screens pick up the new
                // entry.
                onConfirmDialogClicked()
            }
            .show()
        return
    }
}
