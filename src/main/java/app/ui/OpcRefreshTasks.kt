package app.ui

import androidx.compose.runtime.MutableState
import com.jalletia.one.community.viewmodel.opc.OpcViewModel

/**
 * The refresh tasks' name for clearing the search drop-down: the search screen clears the
 * drop-down and then the results, as the tasks call reset and then clearSearchResult.
 */
internal fun OpcViewModel.reset() = clearSearchDropDown()

/** The refresh task LaunchAction starts: OpcRefreshSuspend over the ready flag it is given. */
@Suppress("UNCHECKED_CAST")
internal fun OpcRefreshTask(viewModel: OpcViewModel, state: MutableState<*>) =
    OpcRefreshSuspend(viewModel, state as MutableState<Boolean>)

/** OpcRefreshSuspendAlt as LaunchInScopeAction names its arguments. */
@Suppress("UNCHECKED_CAST")
internal fun OpcRefreshSuspendAlt(viewModel: OpcViewModel, state: MutableState<*>) =
    OpcRefreshSuspendAlt(viewModel = viewModel, isReady = state as MutableState<Boolean>)

/** The cart's add-item task under the name CartItemHandler gives it. */
internal typealias AddOrderItemTask = AddItemToCartSuspend
