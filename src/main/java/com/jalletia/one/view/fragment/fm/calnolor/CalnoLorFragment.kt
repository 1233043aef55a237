package com.jalletia.one.view.fragment.fm.calnolor

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.calnolor.cancelApplicationContent
import app.calnolor.ApplicationItem
import app.calnolor.ApplicationSummary
import app.calnolor.TerminationContent
import app.calnolor.CalnoLorContent
import app.calnolor.CalnoLorForm
import app.obtavo.coroutines.VehicleChangeAction
import app.obtavo.coroutines.LoadCalnoLor
import com.jalletia.one.obtavo.model.SpVehicleChangeRequest
import app.calnolor.CalnoLorDetailsContent
import app.obtavo.coroutines.CalnoLorRenewLoader
import com.jalletia.one.obtavo.model.SPRenewPaymentRequest
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import app.calnolor.PaymentScreen
import app.calnolor.PaymentWebView
import app.obtavo.coroutines.loadPaymentInfo
import com.jalletia.one.obtavo.model.SPOnlinePaymentInfo
import com.jalletia.one.obtavo.model.SPPaymentRequest
import com.jalletia.one.view.fragment.fm.calnolor.components.PaymentType
import app.obtavo.coroutines.LoadSpEndMonths
import app.obtavo.coroutines.LoadSpPayableAmount
import app.obtavo.coroutines.LoadSystemData
import app.obtavo.coroutines.SpCarParkLoader
import androidx.compose.runtime.LaunchedEffect
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.model.SpCarParkInfo
import com.jalletia.one.obtavo.model.SpPayableAmountRequest
import com.jalletia.one.obtavo.model.SpPayableAmountResponse
import com.jalletia.one.obtavo.model.VehicleType
import app.obtavo.coroutines.TerminateCalnoLor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.jalletia.one.obtavo.model.SpTerminationRequest
import com.jalletia.one.obtavo.model.SpCancelRequest
import app.shared2.CameraUris
import app.view.bridge.CameraChooserContract
import app.view.bridge.ImagePickContract
import app.calnolor.ReceiptUploadScreen
import androidx.lifecycle.Observer
import com.jalletia.one.system.model.FileUploadRequest
import com.jalletia.one.system.viewmodel.SystemViewModel
import java.io.File
import app.ui.screens.WebPage
import extensions.openExternalUrl
import forms.ImagePreview
import app.view.bridge.ImageCropContract
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.view.activity.MainActivity
import rx.EventChannel
import rx.LazyFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import com.jalletia.one.obtavo.constants.SpBookingTab
import androidx.paging.PagingConfig
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.gson.Gson
import com.jalletia.one.R
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpInfoType
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

/**
 * Season parking (Building tab, srv_season_parking; also opened from a notification): the user's
 * active, pending and past applications and passes, read page by page from the local
 * CalnoLorInfoDatabase, which each tab's remote mediator fills from the backend.
 *
 * Arguments: ARG_APPLICATION_ID (an application to show, or none) and ARG_INFO_TYPE.
 *
 * A tapped record opens its details; the details of a cancellable application open the cancel
 * screen, those of a terminatable season parking the terminate screen, those of one pending payment
 * pay online and open the payment page, or, where the car park takes PayNow only, open the PayNow
 * QR and recipient details, whose Upload screenshot opens the screenshot upload (UploadScreenshotRoute):
 * the picture is uploaded and the PayNow payment sent with its file. The list's New Application button
 * opens the application form (FormScreenRoute); the details of a renewable season parking open its
 * renewal (RenewApplicationScreenRoute); those of an active one its change of vehicle
 * (ChangeVehicleScreenRoute), whose supporting document is uploaded before the change is sent. The
 * payment result screen of the season-parking nav graph (CalnoLorNavGraphLambda and its destinations)
 * is not joined to this host yet.
 */
class CalnoLorFragment : HiltFragmentBase() {

    /** Whether the payment screens were opened for a new application or a renewal. */
    enum class OfflinePaymentType { CREATION, RENEWAL }

    val obtaVoViewModel: ObtaVoViewModel by viewModels()

    @Suppress("DEPRECATION")
    val applicationId: Long? get() = arguments?.get("ARG_APPLICATION_ID") as? Long

    @Suppress("DEPRECATION")
    val infoType: SpInfoType? get() = arguments?.get("ARG_INFO_TYPE") as? SpInfoType

    // ── State that the season-parking handlers and screens read and set ──

    /** The records the nav-graph routes open with, one per route. */
    data class ScreenData(
        val onlinePaymentScreenRoute: CalnoLorInfo2? = null,
        val changeVehicleScreenRoute: CalnoLorInfo2? = null,
        val renewApplicationScreenRoute: CalnoLorInfo2? = null,
        val cancelApplicationScreenRoute: CalnoLorInfo2? = null,
        val terminateApplicationScreenRoute: CalnoLorInfo2? = null,
        val uploadScreenshotScreenRoute: CalnoLorInfo2? = null,
    )

    var screenData = ScreenData()
    val pendingActions: EventChannel = LazyFactory.create {}
    val authViewModel: AuthViewModel by viewModels()

    /** Set while a submission runs, so a second tap sends nothing. */
    var isRefreshPending = false
    var isLoadingApplications = false
    var isSubmittingVehicleChange = false
    var isSubmittingRenewal = false
    var isSubmittingOffline = false
    var isUploadingScreenshot = false

    @JvmField val tabIndexState = mutableIntStateOf(0)
    val errorMessageState = mutableStateOf<String?>(null)
    @JvmField val detailsInfoState = mutableStateOf<CalnoLorInfo2?>(null)
    val selectedUriState = mutableStateOf<Uri?>(null)
    val paymentItemsState = mutableStateOf<List<Any?>>(emptyList())
    var hasLoadedDetails = false
    /** The record's renewals (records of their own), as CalnoLorListObserver fills them; nothing shows them yet. */
    val renewalItemsState = mutableStateOf<List<CalnoLorInfo2>>(emptyList())
    /** Cleared by CalnoLorListObserver when the renewal list's load ends; false until something sets it. */
    var hasLoadedConfig = false

    /** The camera writes its picture to CameraUris.cameraTempUri, which becomes the selected file. */
    val photoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved) setSelectedUri(CameraUris.cameraTempUri)
    }

    /** A picked or captured picture is cropped before it becomes the selected file. */
    val imagePickerLauncher = registerForActivityResult(ImageCropContract()) { setSelectedUri(it) }
    @JvmField val cameraLauncher = registerForActivityResult(ImagePickContract()) { UriSelectedHandler(this).invoke(it) }
    @JvmField val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler(this))

    fun setTabIndex(index: Int) {
        tabIndexState.intValue = index
    }

    /** Shown in the screen's message dialog; null closes it. */
    fun setErrorMessage(message: String?) {
        errorMessageState.value = message
    }

    fun setSelectedUri(uri: Uri?) {
        selectedUriState.value = uri
    }

    /** A hash of the record's key (its id and type); CalnoLorStatusHandler keeps it beside the loaded record. */
    fun computeInfoKeyHash(info: CalnoLorInfo2): Int = java.util.Objects.hash(info.recordId, info.infoType)

    /** The end dates the chosen car park and start date allow; submitRenewalRequest fills it. */
    val endDatesState = mutableStateOf(emptyList<String>())

    /**
     * Asks for the end dates a season parking from renewStartingAt at the car park can run to
     * (renewStgFlag: for a renewal), as the forms' car-park and start-date changes do.
     */
    fun submitRenewalRequest(renewStartingAt: String, carParkId: Long, renewStgFlag: Boolean) {
        endDatesState.value = emptyList()
        load({ obtaVoViewModel.LoadSpEndMonths(it, renewStartingAt, carParkId, renewStgFlag) }) { endDatesState.value = it.endDateList.orEmpty() }
    }

    /** The amount payable for the last request of PayableAmountHandler. */
    val payableAmountState = mutableStateOf<SpPayableAmountResponse?>(null)

    fun baseActivity(): MainActivity? = activity as? MainActivity

    /** Back within the nav graph; from its first screen, back out of this fragment. */
    fun handleBack(navController: NavController) {
        if (!navController.popBackStack()) requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /** A record loaded for the details screen. */
    @Suppress("UNUSED_PARAMETER")
    fun handleInfoResult(resource: Resource<*>, onResult: Function3<*, *, *, *>) {
        when (resource.status) {
            Status.LOADING -> getMainActivity()?.showLoading()
            Status.SUCCESS -> {
                getMainActivity()?.hideLoading()
                detailsInfoState.value = resource.data as CalnoLorInfo2?
            }
            else -> {
                getMainActivity()?.hideLoading()
                setErrorMessage(resource.message)
            }
        }
    }

    /** The record being shown or edited. */
    val currentInfo: CalnoLorInfo2? get() = detailsInfoState.value

    /**
     * The record being edited changed. One the backend answered with (a change, renewal, termination or cancel) comes
     * without its infoType (Gson leaves it null): it keeps the shown record's, as loadInfoByType marks what it loads.
     */
    fun updateInfo(info: CalnoLorInfo2?) {
        detailsInfoState.value = if (info != null && (info.infoType as SpInfoType?) == null) info.copy(infoType = detailsInfoState.value?.infoType ?: SpInfoType.APPLICATION) else info
    }

    /** The record being shown or edited (detailsInfoState), under the name InfoOrPlateCallback's kind 0 sets it by. */
    val pendingInfoState: MutableState<CalnoLorInfo2?> get() = detailsInfoState

    override fun onConfigureTitleBar() {
        getMainActivity()?.apply {
            updateState()
            setTitleText(getString(R.string.season_parking))
            setDrawableAsync(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_topbar_system_chevron_left))
            setLeftButtonVisible(true)
            setLeftButtonClickListener { onBackPressedDispatcher.onBackPressed() }
            setRightButtonVisible(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { this@CalnoLorFragment.Content() }
        }

    /** The list, a record's details and the cancel and terminate screens, on one nav graph. */
    @Composable
    fun Content() {
        val navController = rememberNavController()
        NavHost(navController, startDestination = MainScreenRoute) {
            composable<MainScreenRoute> { ApplicationList(navController) }
            composable<DetailsScreenRoute> { DetailsCard(navController) }
            composable<FormScreenRoute> { NewApplicationScreen(navController) }
            composable<RenewApplicationScreenRoute> { RenewApplicationScreen(navController) }
            composable<ChangeVehicleScreenRoute> { ChangeVehicleScreen(navController) }
            composable<CancelApplicationScreenRoute> { ItemCard(navController, it.toRoute()) }
            composable<TerminateApplicationScreenRoute> { OptionCard(navController, it.toRoute()) }
            composable<OnlinePaymentScreenRoute> { InfoMessage(navController, it.toRoute()) }
            composable<OfflinePaymentScreenRoute> { RenewalSection(navController, it.toRoute()) }
            composable<UploadScreenshotRoute> { VehicleChangeContent(navController, it.toRoute()) }
            composable<TncScreenRoute> { TermsContent(navController, it.toRoute()) }
            composable<PhotoGalleryRoute> { MessageList(navController, it.toRoute()) }
        }
        errorMessageState.value?.let { message ->
            AlertDialog(
                onDismissRequest = { setErrorMessage(null) },
                confirmButton = { TextButton({ setErrorMessage(null) }) { Text(stringResource(android.R.string.ok)) } },
                text = { Text(message) },
            )
        }
    }

    /** The three tabs of stored applications; each row (ApplicationItem) shows its reference number, period, vehicle, car park and status and opens its details. */
    @OptIn(ExperimentalPagingApi::class)
    @Composable
    @JvmName("ListContent")
    fun ApplicationList(navController: NavHostController) {
        var tab by tabIndexState
        val tabs = listOf(R.string.active, R.string.pending, R.string.past)
        Column(Modifier.fillMaxSize()) {
            TextButton({ navController.navigate(FormScreenRoute) }) { Text("New Application") }
            TabRow(selectedTabIndex = tab) {
                tabs.forEachIndexed { index, label ->
                    Tab(selected = tab == index, onClick = { tab = index }, text = { Text(stringResource(label)) })
                }
            }
            val pager = remember(tab) {
                val repository = obtaVoViewModel.repository
                Pager(PagingConfig(pageSize = 20), remoteMediator = repository.getCalnoLorMediator(SpBookingTab.entries[tab])) {
                    when (tab) {
                        0 -> obtaVoViewModel.repository.getActiveCalnoLorPages()
                        1 -> obtaVoViewModel.repository.getCalnoLorPages()
                        else -> obtaVoViewModel.repository.getCalnoLorInfoPages()
                    }
                }
            }
            val items = pager.flow.collectAsLazyPagingItems()
            LazyColumn(Modifier.fillMaxSize()) {
                items(items.itemCount) { index ->
                    val info = items[index]?.jsonData?.let { Gson().fromJson(it, CalnoLorInfo2::class.java) }
                    info?.let { ApplicationItem(it) {
                        updateInfo(info)
                        navController.navigate(DetailsScreenRoute(false))
                    } }
                }
            }
        }
    }

    /**
     * A new application: the form offers the car parks, vehicle categories, commencement dates and
     * periods loaded here, shows the fee for the chosen ones, and its Submit sends the application
     * through CalnoLorSubmitAction. Its restart lambda ComposeFormContent3 calls it as ContentScreen.
     */
    @Composable
    @JvmName("ContentScreen")
    fun NewApplicationScreen(navController: NavHostController) {
        val parkingInfo = remember {
            CalnoLorInfo2(SpInfoType.APPLICATION, vehicleTypeLabel = null, vehicleCategoryLabel = null, iuNumber = null,
                plateNumber = null, withSecondVehicle = false, secondVehicleCategoryLabel = null, secondVehicleIuNo = null,
                secondVehiclePlateNo = null, startDate = null, endDate = null)
        }
        val vehicleTypes = remember { VehicleType.entries.map { SystemData(code = it.code, label = it.name) } }
        val carParks = remember { mutableStateOf(emptyList<SpCarParkInfo>()) }
        val categories = remember { mutableStateOf(emptyList<SystemData>()) }
        val endDates = remember { mutableStateOf(emptyList<String>()) }
        val payable = remember { mutableStateOf<SpPayableAmountResponse?>(null) }
        LaunchedEffect(Unit) {
            load<List<SpCarParkInfo>>({ SpCarParkLoader(it, obtaVoViewModel).load() }) { carParks.value = it }
            load<List<SystemData>>({ obtaVoViewModel.LoadSystemData(it) }) { categories.value = it }
        }
        CalnoLorContent(
            parkingInfo = parkingInfo,
            currencySymbol = baseActivity()?.configViewModel?.repository?.getConfig()?.defaultCurrencySymbol ?: "",
            vehicleTypes = vehicleTypes,
            carParks = carParks.value,
            vehicleCategories = categories.value,
            endDates = endDates.value,
            response = payable.value,
            onUpdate = { updateInfo(it) },
            onCarparkOrStartDateChange = { carPark, startDate ->
                endDates.value = emptyList()
                if (carPark != null && startDate != null) {
                    load({ obtaVoViewModel.LoadSpEndMonths(it, startDate, carPark.id, false) }) { endDates.value = it.endDateList.orEmpty() }
                }
            },
            onCalculatePayableAmount = { info ->
                payable.value = null
                val carPark = info.carPark
                if (info.vehicleType != null && info.startDate != null && info.endDate != null && carPark != null) {
                    val request = SpPayableAmountRequest(info.vehicleType, info.startDate, info.endDate, carPark.id, info.withSecondVehicle)
                    load({ LoadSpPayableAmount(it, obtaVoViewModel, request).load() }) { payable.value = it }
                }
            },
            onBack = { handleBack(navController) },
            onDone = { CalnoLorSubmitAction(this, navController, 0).invoke() },
            onTnc = {},
            buttonText = null,
        )
    }

    /** Runs a loader into a fresh LiveData on the main thread; its data goes to onData, a failure to the message dialog. */
    private fun <T> load(loader: suspend (MutableLiveData<Resource<T>>) -> Unit, onData: (T) -> Unit) {
        val result = MutableLiveData<Resource<T>>()
        result.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {}
                Status.SUCCESS -> resource.data?.let(onData)
                else -> setErrorMessage(resource.message)
            }
        }
        obtaVoViewModel.viewModelScope.launch(obtaVoViewModel.dispatchers.main) { loader(result) }
    }

    /** The content of DetailsScreenRoute's destination: the record's details (DetailsCard). */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    @JvmName("TopBar")
    internal fun TopBar(navController: NavHostController, route: DetailsScreenRoute) {
        DetailsCard(navController)
    }

    /**
     * The chosen record; a cancellable application offers its cancellation, a terminatable one its termination.
     * One pending payment is paid the way its car park takes payments, or, where it takes both, the way the user chooses.
     * The details destination's content; its restart lambda CalnoLorContent calls it as DetailsScreen.
     */
    @Composable
    @JvmName("DetailsScreen")
    internal fun DetailsCard(navController: NavHostController) {
        val info = detailsInfoState.value
        val choosingPaymentType = remember { mutableStateOf(false) }
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            info?.let { ApplicationSummary(it) }
            if (info?.canCancel == true) {
                Button({ NavigateWithLocationArgs(navController, detailsInfoState).invoke() }) { Text(stringResource(R.string.cancel_application)) }
            }
            if (info?.canTerminate == true) {
                Button({ NavigateWithDetailsArgs(navController, detailsInfoState).invoke() }) { Text(stringResource(R.string.terminate_application)) }
            }
            if (info?.canRenew == true) {
                Button({
                    screenData = screenData.copy(renewApplicationScreenRoute = info)
                    navController.navigate(RenewApplicationScreenRoute)
                }) { Text(stringResource(R.string.renew_season_parking)) }
            }
            if (info?.status == "ACTIVE") {
                Button({
                    screenData = screenData.copy(changeVehicleScreenRoute = info)
                    setSelectedUri(null)
                    navController.navigate(ChangeVehicleScreenRoute)
                }) { Text(stringResource(R.string.change_of_vehicle)) }
            }
            if (info?.isPendingPayment() == true && !info.isPaymentDisabled()) {
                Button({
                    val carPark = info.carPark
                    when {
                        carPark?.allowOnlinePayment == true && carPark.allowOfflinePayment == true -> choosingPaymentType.value = true
                        carPark?.allowOnlinePayment == true -> pay(navController, info)
                        else -> navController.navigate(OfflinePaymentScreenRoute(OfflinePaymentType.CREATION))
                    }
                }) { Text(stringResource(R.string.make_payment)) }
            }
        }
        if (choosingPaymentType.value && info != null) {
            AlertDialog(
                onDismissRequest = { choosingPaymentType.value = false },
                title = { Text(stringResource(R.string.select_payment_type)) },
                confirmButton = {
                    TextButton({
                        choosingPaymentType.value = false
                        pay(navController, info)
                    }) { Text(stringResource(R.string.payment_online)) }
                },
                dismissButton = {
                    TextButton({
                        choosingPaymentType.value = false
                        navController.navigate(OfflinePaymentScreenRoute(OfflinePaymentType.CREATION))
                    }) { Text(stringResource(R.string.payment_offline)) }
                },
            )
        }
    }

    /**
     * The renewal of a season parking: the end dates it can run to from the renewal's start, the fee
     * up to the chosen one, and Renew, which sends the renewal with its payment. Its restart lambda
     * ComposeStateContent calls it as ApplicationDetails (the record's details with its renewal).
     */
    @Composable
    @JvmName("ApplicationDetails")
    fun RenewApplicationScreen(navController: NavHostController) {
        val info = screenData.renewApplicationScreenRoute ?: return
        val infoState = remember { mutableStateOf(info) }
        val endDates = remember { mutableStateOf(emptyList<String>()) }
        val payable = remember { mutableStateOf<SpPayableAmountResponse?>(null) }
        LaunchedEffect(Unit) {
            val startDate = info.renewCommencementDate
            val carPark = info.carPark
            if (startDate != null && carPark != null) {
                load({ obtaVoViewModel.LoadSpEndMonths(it, startDate, carPark.id, true) }) { endDates.value = it.endDateList.orEmpty() }
            }
        }
        LaunchedEffect(infoState.value.nextEndDate) {
            val renewal = infoState.value
            val carPark = renewal.carPark
            payable.value = null
            if (renewal.vehicleType != null && renewal.renewCommencementDate != null && renewal.nextEndDate != null && carPark != null) {
                val request = SpPayableAmountRequest(renewal.vehicleType, renewal.renewCommencementDate!!, renewal.nextEndDate!!, carPark.id,
                    renewal.withSecondVehicle == true, true)
                load({ LoadSpPayableAmount(it, obtaVoViewModel, request).load() }) { payable.value = it }
            }
        }
        Scaffold(topBar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton({ handleBack(navController) }) { Text(stringResource(android.R.string.cancel)) }
                Text(stringResource(R.string.renew_season_parking))
            }
        }) { innerPadding ->
            CalnoLorDetailsContent(
                innerPadding = innerPadding,
                calnoLorInfo = info,
                payableAmountResponse = payable.value,
                currencyCode = baseActivity()?.configViewModel?.repository?.getConfig()?.defaultCurrencySymbol ?: "",
                onRenewClick = { renew(navController, infoState.value) },
                dropdownItems = endDates.value,
                calnoLorInfoState = infoState,
            )
        }
    }

    /**
     * The change of vehicle of an active season parking: the new vehicle's numbers and category (the
     * office's vehicle categories), a supporting document picked (gallery) or taken (camera) and
     * cropped, and Done, which sends the change.
     */
    @Composable
    fun ChangeVehicleScreen(navController: NavHostController) {
        val info = screenData.changeVehicleScreenRoute ?: return
        val categories = remember { mutableStateOf(emptyList<SystemData>()) }
        LaunchedEffect(Unit) { load<List<SystemData>>({ obtaVoViewModel.LoadSystemData(it) }) { categories.value = it } }
        CalnoLorForm(
            parkingInfo = info,
            uri = selectedUriState.value,
            vehicleCategories = categories.value,
            onUpdate = { screenData = screenData.copy(changeVehicleScreenRoute = it) },
            onBack = { handleBack(navController) },
            onDone = { changed, uri -> changeVehicle(navController, changed, uri) },
            onImageClick = {},
            onGallery = { MiscActionSupplier(this, 0).invoke() },
            onCamera = { PermissionRequestAction(this, 0).invoke() },
            onRemoveImage = { setSelectedUri(null) },
            onTnc = {},
        )
    }

    /** Uploads the supporting document, if one was picked, and FileUploadResultHandler then sends the change with its file id. */
    fun changeVehicle(navController: NavHostController, info: CalnoLorInfo2, uri: Uri?) {
        if (uri == null) return submitVehicleChange(navController, info, null)
        systemViewModel.uploadFile(FileUploadRequest(cacheCopy(uri), "SEASON_PARKING"))
            .observe(viewLifecycleOwner, Observer(FileUploadResultHandler(info, this, navController)::invoke))
    }

    /** Sends the change of vehicle through VehicleChangeAction; ResourceStatusHandler follows its answer, and the details show the returned record. */
    fun submitVehicleChange(navController: NavHostController, info: CalnoLorInfo2, supportDocumentId: Long?) {
        // A second tap while the request runs sends nothing.
        if (isSubmittingVehicleChange) return
        isSubmittingVehicleChange = true
        val request = SpVehicleChangeRequest(info.recordId ?: 0L, info.plateNumber.orEmpty(), info.iuNumber.orEmpty(), info.vehicleCategory.orEmpty(),
            supportDocumentId, info.vehicleMake, info.vehicleModel, info.withSecondVehicle, info.secondVehiclePlateNo, info.secondVehicleIuNo,
            info.secondVehicleCategory)
        val result = MutableLiveData<Resource<CalnoLorInfo2>>()
        obtaVoViewModel.viewModelScope.launch(obtaVoViewModel.dispatchers.main) { VehicleChangeAction(result, obtaVoViewModel, request).run() }
        val handler = ResourceStatusHandler(this, navController)
        result.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) resource.data?.let { updateInfo(it) }
            handler(resource)
        }
    }

    /** Sends the renewal to its chosen end date through CalnoLorRenewLoader; on success the details show the returned record, with the confirmation. */
    fun renew(navController: NavController, info: CalnoLorInfo2) {
        // A second tap while the request runs sends nothing.
        if (isSubmittingRenewal) return
        isSubmittingRenewal = true
        val result = MutableLiveData<Resource<CalnoLorInfo2>>()
        val request = SPRenewPaymentRequest(info.recordId ?: 0L, null, info.nextEndDate ?: "", null)
        obtaVoViewModel.viewModelScope.launch(obtaVoViewModel.dispatchers.main) { CalnoLorRenewLoader(result, obtaVoViewModel, request).load() }
        observeRecordUpdate(result, navController, R.string.season_parking_renewal_confirmation) { isSubmittingRenewal = false }
    }

    /** Pays the record online; the payment page the backend gives opens next. */
    fun pay(navController: NavController, info: CalnoLorInfo2) {
        val result = MutableLiveData<Resource<SPOnlinePaymentInfo>>()
        val request = SPPaymentRequest(PaymentType.ONLINE.name, 0L)
        obtaVoViewModel.viewModelScope.launch(obtaVoViewModel.dispatchers.io) {
            loadPaymentInfo(result, obtaVoViewModel, info.recordId ?: 0L, request)
        }
        result.observe(viewLifecycleOwner) { resource -> handleOnlinePaymentResult(info, navController, resource) }
    }

    /** The answer to an online payment of info: its payment page opens next. */
    @Suppress("UNUSED_PARAMETER")
    fun handleOnlinePaymentResult(info: CalnoLorInfo2, navigator: NavController, resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> getMainActivity()?.showLoading()
            Status.SUCCESS -> {
                getMainActivity()?.hideLoading()
                (resource.data as SPOnlinePaymentInfo?)?.let { navigator.navigate(OnlinePaymentScreenRoute(it.paymentUrl)) }
            }
            else -> {
                getMainActivity()?.hideLoading()
                setErrorMessage(resource.message)
            }
        }
    }

    /** The online payment page of a season parking. */
    @Composable
    fun InfoMessage(navController: NavHostController, route: OnlinePaymentScreenRoute) {
        PaymentWebView(paymentUrl = route.paymentUrl, onBack = { handleBack(navController) })
    }

    /** The PayNow QR (which can be saved to the photos) and recipient details of the record to pay by bank transfer. */
    @Composable
    fun RenewalSection(navController: NavHostController, route: OfflinePaymentScreenRoute) {
        val info = detailsInfoState.value ?: return
        PaymentScreen(
            currencySymbol = baseActivity()?.configViewModel?.repository?.getConfig()?.defaultCurrencySymbol ?: "",
            info = info,
            onBack = { handleBack(navController) },
            onSaveQr = { bytes, referenceNo ->
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { CalnoLorImageSaver(this).invoke(referenceNo ?: "PayNow", it) }
            },
            onUploadScreenshot = { ConfirmCalnoLorAction(this, navController, route, detailsInfoState).invoke() },
        )
    }

    /**
     * A file of the car park or application (SystemFileNavigator, CalnoLorResourceHandler): its name is the
     * title and its full path the page shown. The graph's terms destination (CalnoLorDetailsContent recomposes it).
     */
    @Composable
    fun TermsContent(navController: NavHostController, route: TncScreenRoute) {
        WebPage(
            route.fullPath ?: "",
            route.name ?: "",
            { url -> openExternalUrl(url) },
            { url -> openExternalUrl(url) },
            { url -> openExternalUrl(url) },
            { handleBack(navController) },
        )
    }

    /**
     * The picked or captured photos full screen (PhotoGalleryNavigator, NavigateWithFilePaths): the graph's
     * photo-preview destination, under the name ComposeDialogContent recomposes it by.
     */
    @Composable
    fun MessageList(navController: NavHostController, route: PhotoGalleryRoute) {
        ImagePreview(route.photoUrls, { handleBack(navController) })
    }

    /** The payment screenshot upload: a picked (gallery) or taken (camera) picture, cropped, is uploaded on confirm. */
    @Composable
    fun VehicleChangeContent(navController: NavHostController, route: UploadScreenshotRoute) {
        val info = screenData.uploadScreenshotScreenRoute ?: return
        ReceiptUploadScreen(
            info = info,
            imageUri = selectedUriState.value,
            onBack = { handleBack(navController) },
            onImageClick = {},
            onGallery = { MiscActionSupplier(this, 0).invoke() },
            onCamera = { PermissionRequestAction(this, 0).invoke() },
            onRemoveImage = { setSelectedUri(null) },
            onConfirm = PaymentScreenshotHandler(this, navController, route),
        )
    }

    val systemViewModel: SystemViewModel by viewModels()

    /** Copies the picture into the cache and uploads it; OnlinePaymentStatusHandler then submits the payment with its file id. */
    fun uploadScreenshot(navController: NavHostController, type: OfflinePaymentType, info: CalnoLorInfo2, uri: Uri) {
        if (isUploadingScreenshot) return
        isUploadingScreenshot = true
        isSubmittingOffline = false
        systemViewModel.uploadFile(FileUploadRequest(cacheCopy(uri), "SEASON_PARKING"))
            .observe(viewLifecycleOwner, Observer(OnlinePaymentStatusHandler(info, type, this, navController)::invoke))
    }

    /** A copy of the picked picture in the cache, the file that is uploaded. */
    private fun cacheCopy(uri: Uri): File {
        val file = File(requireContext().cacheDir, "${System.currentTimeMillis()}.png")
        requireContext().contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    /** The offline payment's result: on success back to the list, which shows the record's new state. */
    fun handleOfflinePaymentResult(navigator: NavHostController, paymentType: OfflinePaymentType, resource: Resource<*>, submittedInfo: CalnoLorInfo2) {
        when (resource.status) {
            Status.LOADING -> getMainActivity()?.showLoading()
            Status.SUCCESS -> {
                getMainActivity()?.hideLoading()
                isUploadingScreenshot = false
                updateInfo(submittedInfo)
                pendingActions.send(PopOrLinkLogSupplier(0))
                navigator.popBackStack(MainScreenRoute, false)
            }
            else -> {
                getMainActivity()?.hideLoading()
                isUploadingScreenshot = false
                setErrorMessage(resource.message)
            }
        }
    }

    /** The cancel screen of an application: its reason goes to the backend through SpCancelRequestHandler. */
    @Composable
    @JvmName("ItemCard")
    internal fun ItemCard(navController: NavHostController, route: CancelApplicationScreenRoute) {
        cancelApplicationContent(
            applicationId = route.applicationId,
            endDate = route.endDate,
            onBack = { handleBack(navController) },
            onCancel = { id, reason -> SpCancelRequestHandler(this, navController).invoke(id, SpCancelRequest(reason)) },
        )
    }

    /** The terminate screen of a season parking: its reason goes to the backend through TerminateCalnoLor. */
    @Composable
    fun OptionCard(navController: NavHostController, route: TerminateApplicationScreenRoute) {
        TerminationContent(
            requestId = route.applicationId,
            startDate = route.startDate,
            endDate = route.endDate,
            onBack = { handleBack(navController) },
            onTerminate = { id, request -> terminate(navController, id, request) },
        )
    }

    /** Sends the termination; on success the details show the returned record, with the confirmation. */
    fun terminate(navController: NavController, id: Long, request: SpTerminationRequest) {
        // A second tap while the request runs sends nothing.
        if (isLoadingApplications) return
        isLoadingApplications = true
        val result = MutableLiveData<Resource<CalnoLorInfo2>>()
        obtaVoViewModel.viewModelScope.launch { TerminateCalnoLor(result, obtaVoViewModel, id, request) }
        observeRecordUpdate(result, navController, R.string.season_parking_termination_confirmation) { isLoadingApplications = false }
    }

    /**
     * Follows a request that answers with the record: on success the details show the returned record with the
     * [confirmation]; on either end [done] runs, and a failure shows its message.
     */
    private fun observeRecordUpdate(result: MutableLiveData<Resource<CalnoLorInfo2>>, navController: NavController, confirmation: Int, done: () -> Unit) {
        result.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> getMainActivity()?.showLoading()
                Status.SUCCESS -> {
                    getMainActivity()?.hideLoading()
                    done()
                    resource.data?.let { updateInfo(it) }
                    handleBack(navController)
                    setErrorMessage(getString(confirmation))
                }
                else -> {
                    getMainActivity()?.hideLoading()
                    done()
                    setErrorMessage(resource.message)
                }
            }
        }
    }

    companion object {
        /**
         * Loads one season parking record by its id (LoadCalnoLor) and marks it with infoType, as the
         * list mediators mark the records they load; statusHandler gets each result's status, record and message.
         */
        @JvmStatic
        fun loadInfoByType(fragment: CalnoLorFragment, infoId: Long, infoType: SpInfoType, statusHandler: (Status?, CalnoLorInfo2?, String?) -> Unit) {
            val result = MutableLiveData<Resource<CalnoLorInfo2>>()
            result.observe(fragment.viewLifecycleOwner) { statusHandler(it.status, it.data?.copy(infoType = infoType), it.message) }
            fragment.obtaVoViewModel.viewModelScope.launch(fragment.obtaVoViewModel.dispatchers.main) {
                fragment.obtaVoViewModel.LoadCalnoLor(result, infoId)
            }
        }

        /** computeInfoKeyHash of the fragment, for callers that name the fragment (ParkingInfoLoader). */
        @JvmStatic
        fun computeInfoKeyHash(fragment: CalnoLorFragment, info: CalnoLorInfo2): Int = fragment.computeInfoKeyHash(info)

        /** Asks the backend for the amount payable for payableAmountRequest (PayableAmountHandler); payableAmountState holds the answer. */
        @JvmStatic
        fun requestPayableAmount(fragment: CalnoLorFragment, payableAmountRequest: SpPayableAmountRequest) {
            fragment.payableAmountState.value = null
            fragment.load({ LoadSpPayableAmount(it, fragment.obtaVoViewModel, payableAmountRequest).load() }) {
                fragment.payableAmountState.value = it
            }
        }
    }
}
