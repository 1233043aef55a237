/*
 * Composes SellPostScreen from a MarketplaceFragment's view models, lists and the shared Compose
 * states, and wires each user action back to the fragment or to those states. The submitting,
 * office, category and condition values are read during composition, so a change to any of them
 * recomposes the screen. Each selection goes through a handler object that holds the fragment and
 * the state it updates. Removing an image edits the shared snapshot list directly.
 */
package app.callbacks3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.imagedata.ImageData
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.common.model.SystemData
import res.StringResIds
import androidx.compose.runtime.snapshots.SnapshotStateList

class PostScreenContent(
    private val viewModel: MarketplaceFragment,
    private val images: SnapshotStateList<ImageData>,
    private val submittingState: MutableState<Boolean>,
    private val officeState: MutableState<OfficeCentreInfo?>,
    private val categoryState: MutableState<SystemData?>,
    private val conditionState: MutableState<SystemData?>
) {
    @Composable
    operator fun invoke() {
        val configViewModel = viewModel.configViewModel
        val authViewModel = viewModel.authViewModel
        // The configured currency symbol wins, and the dollar string resource is used only when
        // the config leaves it null.
        val currency = configViewModel.value.repository.getConfig().defaultCurrencySymbol
            ?: stringResource(StringResIds.dollar_sign)
        // Each callback is remembered and rebuilt only when the fragment instance changes.
        val onBackClick = remember(viewModel) { CommunityPickerDismiss(viewModel, 0) }
        val onOfficeSelection = remember(viewModel) { OfficeCentreSelector(viewModel, officeState) }
        val onCategorySelection = remember(viewModel) { SystemDataRefreshHandler(viewModel, categoryState) }
        val onConditionSelection = remember(viewModel) { SystemDataStateUpdater(viewModel, conditionState) }
        SellPostScreen(
            currency,
            submittingState.value,
            viewModel.postDetails,
            viewModel.officeCentres,
            viewModel.categories,
            viewModel.itemConditions,
            images,
            authViewModel.value.repository.getMinPrice(),
            authViewModel.value.repository.getMaxPrice(),
            officeState.value,
            categoryState.value,
            conditionState.value,
            onBack = { onBackClick.invoke() },
            onSelectOfficeCentre = { onOfficeSelection.invoke(it) },
            onSelectCategory = { onCategorySelection.invoke(it) },
            onSelectCondition = { onConditionSelection.invoke(it) },
            onReadGuidelines = { viewModel.openGuidelines() },
            onUploadImage = { viewModel.pickFilesLauncher.launch(arrayOf("image/*")) },
            onRemoveImage = { images.remove(it) },
            onPost = { isEdit, request -> viewModel.submit(isEdit, request) },
        )
    }
}
