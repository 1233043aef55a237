package app.callbacks3

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.callbacks2.DispatchHandler
import app.imagedata.ImageData
import app.theme2.AppTheme
import app.util.DispatcherProvider
import app.util.getParcelableCompat
import app.util.getParcelableListCompat
import app.view.bridge.ImageCropContract
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.model.MarketplacePostRequest
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.community.model.domain.BlackListState
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.system.viewmodel.SystemViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import res.StringResIds
import rx.EventChannel
import rx.LazyFactory

/**
 * Create or edit a marketplace post (sell, give away, trade, looking for): office centre,
 * category, condition, title, description, price and photos. The photos are picked, cropped
 * and uploaded one by one; the post goes out with the ids of the uploaded files. ARG_DETAILS
 * holds the post when editing; ARG_CATEGORIES, ARG_CONDITIONS and ARG_SETTINGS what the feed
 * already loaded.
 */
class MarketplaceFragment : HiltFragmentBase() {

    @Inject
    lateinit var dispatchers: DispatcherProvider

    val effects: EventChannel = LazyFactory.create {}
    val logger: EventChannel = LazyFactory.create {}

    val authViewModel: Lazy<AuthViewModel> = viewModels()
    val configViewModel: Lazy<ConfigViewModel> = viewModels()
    val systemViewModel: Lazy<SystemViewModel> = viewModels()
    val communityViewModel: Lazy<CommunityViewModel> = viewModels()
    val communityUiStateViewModel: Lazy<CommunityUiStateViewModel> = viewModels()

    var postDetails: PostDetails? = null
    val officeCentres: SnapshotStateList<OfficeCentreInfo> = mutableStateListOf()
    var categories: List<SystemData> = emptyList()
    var itemConditions: List<SystemData> by mutableStateOf(emptyList())
    val images: SnapshotStateList<ImageData> = mutableStateListOf()
    val settingsState: MutableState<MarketplaceSettings?> = mutableStateOf(null)

    /** The settings shown (settingsState), as MultiCaseAction reads them when it opens the guidelines. */
    val marketplaceSettings: MutableState<MarketplaceSettings?> get() = settingsState

    /** Set once a post was created, edited or removed, so the list behind reloads. */
    var shouldRefresh = false

    /** Picked photos to crop, then upload: the picked image and the crop's aspect ratio. */
    val events = Channel<Pair<Uri, Pair<Float, Float>>>(Channel.UNLIMITED)

    lateinit var pictureCacheDir: File

    val pickFilesLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            ResultDispatcher(this, 0).invoke(uri)
        }

    /** Crops a picked photo to its aspect ratio; the cropped copy is uploaded. */
    val cropLauncher: ActivityResultLauncher<Pair<Uri, Pair<Number, Number>?>> =
        registerForActivityResult(ImageCropContract()) { uri -> DispatchHandler(this, 3).invoke(uri) }

    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    override fun getScreenName(): String = "marketplace_sell_page_view"

    override fun onConfigureTitleBar() {
        getMainActivity()?.hideTitleBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pictureCacheDir = File(requireContext().cacheDir, "pictures").apply { mkdirs() }
        postDetails = arguments?.getParcelableCompat("ARG_DETAILS", PostDetails::class.java)
        categories = arguments?.getParcelableListCompat("ARG_CATEGORIES", SystemData::class.java).orEmpty()
        itemConditions = arguments?.getParcelableListCompat("ARG_CONDITIONS", SystemData::class.java).orEmpty()
        // The feed opens this screen without the conditions: they are loaded here then.
        if (itemConditions.isEmpty()) communityViewModel.value.getItemConditions().observe(this) {
            if (it.status == Status.SUCCESS) itemConditions = it.data.orEmpty()
        }
        settingsState.value = arguments?.getParcelableCompat("ARG_SETTINGS", MarketplaceSettings::class.java)
        postDetails?.imageFiles?.forEach { images.add(ImageData(null, it)) }
        // The office centres a post can go to: those of the user's accounts, as the Community tab loaded them,
        // one to a building, as the drop-down names them by their building.
        officeCentres.addAll(communityUiStateViewModel.value.uiState.value.officeCentres.orEmpty().distinctBy { it.buildingName ?: it.id })
        lifecycleScope.launch {
            for (request in events) cropLauncher.launch(request)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { AppTheme { this@MarketplaceFragment.Content() } }
    }

    @Composable
    fun Content() {
        val submitting = remember { mutableStateOf(false) }
        val office = remember { mutableStateOf(postDetails?.officeCentre) }
        val category = remember { mutableStateOf(categories.firstOrNull { it.code == postDetails?.postCategory }) }
        val condition = remember { mutableStateOf(itemConditions.firstOrNull { it.code == postDetails?.itemCondition }) }
        // The feed opens the edit without the conditions: the post's condition is taken once they load.
        LaunchedEffect(itemConditions) { if (condition.value == null) condition.value = itemConditions.firstOrNull { it.code == postDetails?.itemCondition } }
        val viewModel = communityViewModel.value
        renderPostDetails(postDetails != null, viewModel.marketplacePostState.collectAsState().value)
        renderPostDetails(false, viewModel.postDetails.collectAsState().value)
        PostScreenContent(this, images, submitting, office, category, condition)()
    }

    /** Applies the loaded marketplace settings. */
    @Composable
    fun renderSettings(resource: Resource<MarketplaceSettings?>, onLoaded: (MarketplaceSettings?) -> Unit) {
        LaunchedEffect(resource) {
            if (resource.status == Status.SUCCESS) onLoaded(resource.data)
        }
    }

    /** Applies the loaded post categories. */
    @Composable
    fun renderCategories(resource: Resource<List<SystemData>>, onLoaded: (List<SystemData>) -> Unit) {
        LaunchedEffect(resource) {
            if (resource.status == Status.SUCCESS) onLoaded(resource.data.orEmpty())
        }
    }

    /** A blacklisted user may not post: the callback gets true then. */
    @Composable
    fun renderBlacklistState(resource: Resource<BlackListState>, onBlacklisted: (Boolean) -> Unit) {
        LaunchedEffect(resource) {
            if (resource.status == Status.SUCCESS) onBlacklisted(resource.data?.blacklisted == true)
        }
    }

    /** Reacts to the result of posting: the list behind reloads and the screen closes. */
    @Composable
    fun renderPostDetails(isEdit: Boolean, resource: Resource<PostDetails>) {
        LaunchedEffect(resource) {
            when (resource.status) {
                Status.LOADING -> getMainActivity()?.showLoading()
                Status.SUCCESS -> if (resource.data != null) {
                    getMainActivity()?.hideLoading()
                    showSnackbar(if (isEdit) StringResIds.your_post_has_been_updated else StringResIds.your_post_has_been_created)
                    notifyFragmentResults(resource.data)
                    getMainActivity()?.popFragment(null)
                }
                else -> {
                    getMainActivity()?.hideLoading()
                    showErrorSnackbar(resource.message)
                }
            }
        }
    }

    /** Opens the community guidelines of the marketplace, a document of its settings. */
    fun openGuidelines() {
        effects.debug(DebugLogSupplier(this, 0))
        val url = settingsState.value?.communityGuidelineFile?.fullPath
        if (url.isNullOrBlank()) {
            showErrorSnackbar(getString(StringResIds.unable_to_open_community_guidelines))
            return
        }
        startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Sends the post to the backend: an edit when the screen was opened with a post. */
    fun submit(isEdit: Boolean, request: MarketplacePostRequest) {
        val viewModel = communityViewModel.value
        if (isEdit) viewModel.editPost(request) else viewModel.createPost(request.officeCentreId ?: 0L, request)
    }

    /** Tells the screen behind what happened; null when the user just left. */
    fun notifyFragmentResults(details: PostDetails?) {
        shouldRefresh = details != null
        setFragmentResult(
            FRAGMENT_RESULT,
            bundleOf(KEY_SHOULD_REFRESH to shouldRefresh, KEY_UPDATED_DETAILS to details),
        )
    }

    companion object {
        const val FRAGMENT_RESULT = "PostEditorFragment#FRAGMENT_RESULT"
        const val KEY_SHOULD_REFRESH = "PostEditorFragment#KEY_SHOULD_REFRESH"
        const val KEY_UPDATED_DETAILS = "PostEditorFragment#KEY_UPDATED_DETAILS"
    }
}
