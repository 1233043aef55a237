/*
 * Builds a Compose screen for browsing categories, sections and retail stores and for managing a
 * cart. It wires three view models to a set of sheets and panels placed in one pull-to-refresh
 * Box. OpcContent collects the ui-state, cart and opcViewModel flows and derives flags from them
 * through LaunchedEffects. It also keeps one remembered Boolean per sheet, plus the selected order
 * request, item and section name. The sheets and panels get callbacks, and OpcContent answers by
 * flipping those flags, calling view-model methods or, for store details, waiting for
 * retailStoreFlow to emit a store. Whether any category ids are selected in the shared ui state
 * decides which of the two cart panels is composed, and the remaining functions forward their
 * arguments in order to screens from other packages, some adding one view-model call.
 */
@file:JvmName("OpcScreenKt")

package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalletia.one.common.model.UiStateStatus
import rx.EventChannel
import rx.LazyFactory
import com.jalletia.one.community.model.domain.OpcItem
import com.jalletia.one.community.model.domain.OpcOrderItemRequest
import com.jalletia.one.community.model.domain.OpcOrderRequest
import com.jalletia.one.community.model.domain.OpcRetailStore
import com.jalletia.one.community.model.domain.OpcSection
import com.jalletia.one.community.viewmodel.opc.CartViewModel
import com.jalletia.one.community.viewmodel.opc.OpcViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel
import com.jalletia.one.view.fragment.community.opc.main.CartStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.opc.ui.OpcSectionsScreen
import app.opc.ui.SearchScreen
import app.opc.ui.CategoryFilterSheet
import app.opc.ui.OpcCategoriesScreen
import com.jalletia.one.community.model.domain.OpcCategory
import app.pullrefresh.pullRefresh as refreshOnPull
import app.pullrefresh.rememberPullRefreshState as rememberRefreshState
import app.community.screens.MissingItemsSheet
import app.community.screens.StoreDetailSheet
import app.community.screens.showCartSheet
import app.community.screens.showSheet

/**
 * One top-level instance for the whole file, created by LazyFactory.create with an empty block;
 * each debug call below is made on it and is handed a lambda rather than a value.
 */
val opcHolder: EventChannel = LazyFactory.create {}

@Composable
fun OpcContent(
    officeCentreId: Long, activity: MainActivity?, accountId: Long,
    uiStateViewModel: CommunityUiStateViewModel = viewModel(),
    cartViewModel: CartViewModel = viewModel(),
    opcViewModel: OpcViewModel = viewModel(),
) {
    val uiState by uiStateViewModel.uiState.collectAsState()
    // A read-only delegate with no setter in scope, so the pull-refresh state is always given
    // false from here.
    val isRefreshing by remember { mutableStateOf(false) }
    // Keyed on officeCentreId: a new id recreates the holder with that id, while recompositions
    // with the same id keep the existing holder, which the refresh lambda reads when it runs.
    val refreshCentreId = remember(officeCentreId) { mutableLongStateOf(officeCentreId) }
    val refreshState = rememberRefreshState(isRefreshing, { opcHolder.debug { refreshCentreId.longValue } })

    val cartUiState by cartViewModel.state.collectAsState()
    opcHolder.debug { cartUiState }
    // Starts as HIDDEN and keeps that value only until the effect below first runs after
    // composition.
    var selectedCartStatus by remember { mutableStateOf(CartStatus.HIDDEN) }
    // The bar's cart button shows once the screen is composed: WITH_ITEMS (with its dot) while the
    // cart has entries, EMPTY otherwise, null data included (CartStatusUpdater).
    LaunchedEffect(cartUiState) {
        selectedCartStatus = if (cartUiState.data.isNullOrEmpty()) CartStatus.EMPTY else CartStatus.WITH_ITEMS
    }

    // Collects the same categoryFlow as categoriesData below, so itemsData and categoriesData
    // always hold one value and differ only in where each is used.
    val itemsData by opcViewModel.categoryFlow.collectAsState()
    opcHolder.debug { itemsData }
    val sectionsData by opcViewModel.sectionFlow.collectAsState()
    val categoriesData by opcViewModel.categoryFlow.collectAsState()
    opcHolder.debug { sectionsData }
    // Passed as enabled to whichever cart panel is composed; the effect below recomputes it
    // whenever any of its three keys changes, e.g. a cart status of LOADING gives true whatever
    // the other two statuses are.
    var isCartPanelShown by remember { mutableStateOf(false) }
    // The panels' refreshing flag: true while any of the three loads is LOADING (LoadingStateUpdater).
    LaunchedEffect(cartUiState, itemsData, sectionsData) {
        isCartPanelShown = cartUiState.status == UiStateStatus.LOADING || itemsData.status == UiStateStatus.LOADING ||
                sectionsData.status == UiStateStatus.LOADING
    }

    val retailStoreData by opcViewModel.retailStoreFlow.collectAsState()
    val scope = rememberCoroutineScope()
    // The order request shown in the order dialog: set by a store-select click, replaced by the
    // request returned from a quantity change or an item delete, and set to null after delete-all.
    var selectedOrderRequest by remember { mutableStateOf<OpcOrderRequest?>(null) }

    // Every panel and sheet below is composed as a child of this Box on each pass, and each
    // differs only in its own enabled flag.
    Box(modifier = Modifier.refreshOnPull(refreshState).fillMaxSize()) {
        // Set to true by either cart panel's onAction and back to false only by the section
        // panel's onRefresh.
        var isSectionPanelShown by remember { mutableStateOf(false) }

        // A null category list reaches the filter sheet as an empty list.
        OpcSectionPanel(
            scope = scope,
            items = categoriesData.data.orEmpty(),
            enabled = isSectionPanelShown,
            onRefresh = {
                isSectionPanelShown = false
            }
        )

        var isCartDialogShown by remember { mutableStateOf(false) }

        OpcOrderDialog(
            enabled = isCartDialogShown,
            // the store that the selected order request belongs to
            store = sectionsData.data
                ?.flatMap { it.retailStores.orEmpty() }
                ?.firstOrNull { it.id == selectedOrderRequest?.retailStoreId },
            request = selectedOrderRequest,
            onDismissRequest = {
                isCartDialogShown = false
            },
            onDeleteAll = { store ->
                cartViewModel.deleteOrderRequest(accountId, store)
                selectedOrderRequest = null
            },
            onQuantityChange = { request, orderItem, quantity ->
                scope.launch {
                    // The request returned by the view model replaces the selection, so the order
                    // dialog recomposes showing the updated quantities.
                    selectedOrderRequest = cartViewModel.changeCartItemQty(accountId, request, orderItem, quantity)
                }
            },
            onDelete = { request, orderItem ->
                scope.launch {
                    // Same pattern for a single item: the request returned after the deletion
                    // becomes the one the dialog shows.
                    selectedOrderRequest = cartViewModel.deleteItemFromCart(accountId, request, orderItem)
                }
            },
            onAddMoreItems = { request ->
                request?.let { opcViewModel.loadRetailStore(it.retailStoreId) }
            },
            onCheckout = {}
        )

        var isStoreSelectDialogShown by remember { mutableStateOf(false) }

        // retailStores is null, not empty, when sectionsData has no data; a click selects the
        // request and opens the order dialog without clearing this dialog's own flag.
        OpcStoreSelectDialog(
            enabled = isStoreSelectDialogShown,
            retailStores = sectionsData.data?.flatMap { it.retailStores.orEmpty() },
            orderRequests = cartUiState.data,
            onDismissRequest = {
                isStoreSelectDialogShown = false
            },
            onItemClick = { request ->
                selectedOrderRequest = request
                isCartDialogShown = true
            }
        )

        var storeSectionName by remember { mutableStateOf<String?>(null) }
        // Set by both the item list and the store detail just before they open the add-to-cart
        // dialog, which pairs it with the last store emitted by retailStoreFlow.
        var selectedItem by remember { mutableStateOf<OpcItem?>(null) }
        var isAddToCartDialogShown by remember { mutableStateOf(false) }

        OpcAddToCartDialog(
            store = retailStoreData.data,
            item = selectedItem,
            enabled = isAddToCartDialogShown,
            onDismissRequest = {
                isAddToCartDialogShown = false
            },
            onAddToCart = { orderItemReq ->
                scope.launch {
                    // OpcAddToCartDialog dismisses itself right after this launch, so the sheet
                    // closes without waiting for addItemToCart to finish.
                    cartViewModel.addItemToCart(activity, accountId, orderItemReq)
                }
            }
        )

        var isItemListShown by remember { mutableStateOf(false) }

        // items passes the nullable data unchanged; the list closes itself through onRefresh, and
        // choosing an item through onBack opens the add-to-cart dialog.
        OpcItemList(
            accountId = accountId,
            items = itemsData.data,
            enabled = isItemListShown,
            onRefresh = {
                isItemListShown = false
            },
            onRetry = {},
            onBack = { item ->
                selectedItem = item
                isAddToCartDialogShown = true
            },
        )

        var isStoreDetailShown by remember { mutableStateOf(false) }

        OpcItemDetail(
            store = retailStoreData.data,
            sectionName = storeSectionName,
            enabled = isStoreDetailShown,
            onDismissRequest = {
                isStoreDetailShown = false
            },
            onViewReviews = {},
            onItemClick = { item ->
                selectedItem = item
                isAddToCartDialogShown = true
            }
        )

        // Keyed on retailStoreData, so every new emission with a non-null store reopens the store
        // detail. Both the panels' onRefresh and onAddMoreItems reach this sheet only through
        // loadRetailStore followed by this effect.
        LaunchedEffect(retailStoreData) {
            if (retailStoreData.data != null) {
                // The activity title is copied as the section label before the flag is set, and it
                // is null when there is no activity or title; a null store changes neither, so a
                // sheet already open stays open.
                storeSectionName = activity?.title?.toString()
                isStoreDetailShown = true
            }
        }

        // With any ids selected the sections screen is shown, and with none (null or empty) the
        // categories screen is shown; a change in whether the selection is empty swaps the panel
        // on the next recomposition.
        if (!uiState.opcSelectedCategories.isNullOrEmpty()) {
            OpcCartPanel(
                enabled = isCartPanelShown,
                cartStatus = selectedCartStatus,
                cartItems = sectionsData.data.orEmpty(),
                onAction = {
                    isSectionPanelShown = true
                },
                onSelect = {
                    scope.launch {
                        // Within the coroutine, the list flag is set only after fetchItems()
                        // returns, so the list opens after that call rather than alongside it.
                        opcViewModel.fetchItems()
                        isItemListShown = true
                    }
                },
                onChange = {
                    isStoreSelectDialogShown = true
                },
                onRefresh = { store ->
                    opcViewModel.loadRetailStore(store.id)
                }
            )
        } else {
            // Gets categories as cartItems and sections as orderItems, whereas OpcCartPanel gets
            // only the sections.
            OpcStoreCartPanel(
                enabled = isCartPanelShown,
                cartStatus = selectedCartStatus,
                cartItems = categoriesData.data.orEmpty(),
                orderItems = sectionsData.data.orEmpty(),
                onAction = {
                    isSectionPanelShown = true
                },
                onSelect = {
                    scope.launch {
                        opcViewModel.fetchItems()
                        isItemListShown = true
                    }
                },
                onChange = {
                    isStoreSelectDialogShown = true
                },
                onRefresh = { store ->
                    opcViewModel.loadRetailStore(store.id)
                }
            )
        }
    }
}

@Composable
internal fun OpcSectionPanel(
    uiStateViewModel: CommunityUiStateViewModel = viewModel(),
    scope: CoroutineScope,
    items: List<OpcCategory>,
    enabled: Boolean, onRefresh: () -> Unit,
) {
    // Reads the shared selection, treating null as no ids. The default viewModel() resolves
    // through the current ViewModelStoreOwner, so it is the same instance as OpcContent's only
    // when OpcContent also takes its default.
    val selectedIds = uiStateViewModel.uiState.collectAsState().value.opcSelectedCategories.orEmpty()

    CategoryFilterSheet(
        enabled,
        items,
        selectedIds,
        onRefresh,
        { ids ->
            scope.launch {
                // The chosen ids are set first, then the sheet is closed through onRefresh, which
                // the caller uses to clear its shown flag.
                uiStateViewModel.setIds(ids)
                onRefresh.invoke()
            }
        }
    )
}

@Composable
fun OpcAddToCartDialog(
    store: OpcRetailStore?,
    item: OpcItem?,
    enabled: Boolean,
    onDismissRequest: () -> Unit,
    onAddToCart: (OpcOrderItemRequest) -> Unit,
) {

    MissingItemsSheet(
        store,
        item,
        enabled,
        onDismissRequest,
        { orderItemReq ->
            onAddToCart.invoke(orderItemReq)
            // Dismiss runs right after the add callback, which in OpcContent only launches the
            // add.
            onDismissRequest.invoke()
        },
    )
}

@Composable
fun OpcStoreSelectDialog(
    enabled: Boolean,
    retailStores: List<OpcRetailStore>?,
    orderRequests: List<OpcOrderRequest>?,
    onDismissRequest: () -> Unit,
    onItemClick: (OpcOrderRequest) -> Unit,
) {

    // Forwards every argument to showSheet unchanged and in order.
    showSheet(
        enabled,
        retailStores,
        orderRequests,
        onDismissRequest,
        onItemClick,
    )
}

@Composable
fun OpcOrderDialog(
    enabled: Boolean,
    store: OpcRetailStore?,
    request: OpcOrderRequest?,
    onDismissRequest: () -> Unit,
    onDeleteAll: (OpcRetailStore) -> Unit,
    onQuantityChange: (OpcOrderRequest?, OpcOrderItemRequest?, Int?) -> Unit,
    onDelete: (OpcOrderRequest?, OpcOrderItemRequest?) -> Unit,
    onAddMoreItems: (OpcOrderRequest?) -> Unit,
    onCheckout: (OpcOrderRequest?) -> Unit,
) {

    // Passes all nine arguments to showCartSheet unchanged, in declaration order.
    showCartSheet(
        enabled,
        store,
        request,
        onDismissRequest,
        onDeleteAll,
        onQuantityChange,
        onDelete,
        onAddMoreItems,
        onCheckout
    )
}

@Composable
internal fun OpcStoreCartPanel(
    uiStateViewModel: CommunityUiStateViewModel = viewModel(),
    enabled: Boolean,
    cartStatus: CartStatus,
    cartItems: List<OpcCategory>,
    orderItems: List<OpcSection>,
    onAction: () -> Unit,
    onSelect: () -> Unit,
    onChange: () -> Unit,
    onRefresh: (OpcRetailStore) -> Unit,
) {

    // A category click toggles that category's id in the shared ui state; once the selection is no
    // longer empty, OpcContent composes OpcCartPanel instead.
    OpcCategoriesScreen(
        enabled,
        cartStatus,
        onAction,
        onSelect,
        onChange,
        cartItems,
        { category -> uiStateViewModel.toggleSelectedId(category.id) },
        orderItems,
        onRefresh,
        {}
    )
}

@Composable
internal fun OpcCartPanel(
    uiStateViewModel: CommunityUiStateViewModel = viewModel(),
    enabled: Boolean,
    cartStatus: CartStatus,
    cartItems: List<OpcSection>,
    onAction: () -> Unit,
    onSelect: () -> Unit,
    onChange: () -> Unit,
    onRefresh: (OpcRetailStore) -> Unit,
) {

    // The sixth argument calls clearSelectedIds on the shared ui state; if that leaves the
    // selection empty, OpcContent composes OpcStoreCartPanel instead.
    OpcSectionsScreen(
        enabled,
        cartStatus,
        onAction,
        onSelect,
        onChange,
        { uiStateViewModel.clearSelectedIds() },
        cartItems,
        onRefresh,
        {}
    )
}

@Composable
internal fun OpcItemList(
    accountId: Long,
    uiStateViewModel: CommunityUiStateViewModel = viewModel(),
    items: List<OpcCategory>?,
    enabled: Boolean,
    onRefresh: () -> Unit,
    onRetry: (Any?) -> Unit,
    onBack: (OpcItem) -> Unit,
) {
    // Unlike OpcSectionPanel, the selection is passed on without orEmpty, so SearchScreen can
    // receive null; its first argument is always null from here.
    val selectedIds = uiStateViewModel.uiState.collectAsState().value.opcSelectedCategories

    SearchScreen(
        null,
        accountId,
        enabled,
        items,
        selectedIds,
        onRefresh,
        onRetry,
        onBack
    )
}

@Composable
fun OpcItemDetail(
    store: OpcRetailStore?,
    sectionName: String?,
    enabled: Boolean,
    onDismissRequest: () -> Unit,
    onViewReviews: (Long) -> Unit,
    onItemClick: (OpcItem) -> Unit,
) {

    // A pass-through to StoreDetailSheet; OpcContent decides when it shows through its
    // retailStoreData effect.
    StoreDetailSheet(
        store,
        sectionName,
        enabled,
        onDismissRequest,
        onViewReviews,
        onItemClick
    )
}
