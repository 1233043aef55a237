package app.callbacks3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.imagedata.ImageData
import callbacks.FragmentAction
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.model.MarketplacePostRequest
import com.jalletia.one.view.activity.ScreenAction
import com.jalletia.one.view.activity.ScreenItemAction
import postactions.PostRequestHandler
import app.di.StringResIds
import resources.StringResources
import compose.snapshots.ChatItemList

/**
 * Reads screen data from the fragment, remembers the callbacks, and passes everything to
 * SellPostScreen.
 */
class PostScreenContent(
    private val viewModel: MarketplaceFragment,
    private val images: ChatItemList<ImageData>,
    private val submittingState: MutableState<Boolean>,
    private val officeState: MutableState<OfficeCentreInfo?>,
    private val categoryState: MutableState<SystemData?>,
    private val conditionState: MutableState<SystemData?>
) : (Composer, Int) -> Unit {
    override fun invoke(p: Composer, p1: Int) {
        if ((p1 and 3) != 2 || !p.skipping) {
            val divAssign = viewModel
            val configViewModel = divAssign.configViewModel
            val authViewModel = divAssign.authViewModel

            // Uses the configured currency symbol. When none is set, it falls back to the
            // dollar_sign string resource.
            var currency = configViewModel.value.repository.release.getDefaultCurrencySymbol()
            if (currency == null) {
                // Each branch opens a group with its own key, so slot positions stay stable when
                // the currency moves between set and unset.
                p.startReplaceableGroup(805941517)
                currency = StringResources.string(p, StringResIds.dollar_sign)
                p.endReplaceableGroup()
            } else {
                p.startReplaceableGroup(805939037)
                p.endReplaceableGroup()
            }
            // Reading these state values during composition means any later change recomposes this
            // content.
            val isSubmitting = submittingState.value
            val postDetails = viewModel.postDetails
            val centres = viewModel.officeCentres
            val categories = viewModel.categories
            val avalCategories = viewModel.itemConditions
            val minPrice = authViewModel.value.repository.getMinPrice()
            val maxPrice = authViewModel.value.repository.getMaxPrice()
            val selectedOffice = officeState.value
            val selectedCategory = categoryState.value
            val selectedCondition = conditionState.value

            // Each callback is remembered and rebuilt only when the fragment instance changes
            val backChanged = p.changedInstance(viewModel)
            // rememberedValue hands back slots in call order. These blocks must keep their order,
            // or one callback's slot would be read as another's.
            var onBackClick = p.rememberedValue()
            // Composer.Empty marks a slot that has never been written, which is the case on first
            // composition.
            if (backChanged || onBackClick === Composer.Empty) {
                onBackClick = DisposableFragmentProvider(viewModel, 0)
                p.updateRememberedValue(onBackClick)
            }
            val officeChanged = p.changedInstance(viewModel)
            var onOfficeSelection = p.rememberedValue()
            if (officeChanged || onOfficeSelection === Composer.Empty) {
                onOfficeSelection = OfficeSelectionHandler(viewModel, officeState)
                p.updateRememberedValue(onOfficeSelection)
            }
            val categoryChanged = p.changedInstance(viewModel)
            var onCategorySelection = p.rememberedValue()
            if (categoryChanged || onCategorySelection === Composer.Empty) {
                onCategorySelection = CategorySelectionHandler(viewModel, categoryState)
                p.updateRememberedValue(onCategorySelection)
            }
            val conditionChanged = p.changedInstance(viewModel)
            var onConditionSelection = p.rememberedValue()
            if (conditionChanged || onConditionSelection === Composer.Empty) {
                onConditionSelection = ConditionSelectionHandler(viewModel, conditionState)
                p.updateRememberedValue(onConditionSelection)
            }
            val navigateChanged = p.changedInstance(viewModel)
            var onNavigateToItemSelection = p.rememberedValue()
            if (navigateChanged || onNavigateToItemSelection === Composer.Empty) {
                onNavigateToItemSelection = ScreenAction(viewModel, 3)
                p.updateRememberedValue(onNavigateToItemSelection)
            }
            val uploadChanged = p.changedInstance(viewModel)
            var onFileUpload = p.rememberedValue()
            if (uploadChanged || onFileUpload === Composer.Empty) {
                onFileUpload = FragmentAction(viewModel, 1)
                p.updateRememberedValue(onFileUpload)
            }
            val removeChanged = p.changedInstance(viewModel)
            var onRemoveImage = p.rememberedValue()
            if (removeChanged || onRemoveImage === Composer.Empty) {
                onRemoveImage = ScreenItemAction(2, viewModel, images)
                p.updateRememberedValue(onRemoveImage)
            }
            val submitChanged = p.changedInstance(viewModel)
            var onSubmitClick = p.rememberedValue()
            if (submitChanged || onSubmitClick === Composer.Empty) {
                onSubmitClick = PostRequestHandler(viewModel, 1)
                p.updateRememberedValue(onSubmitClick)
            }
            // The casts rely on each remembered slot holding the handler stored above at the same
            // position.
            SellPostScreen(
                currency,
                isSubmitting,
                postDetails,
                centres,
                categories,
                avalCategories,
                images,
                minPrice,
                maxPrice,
                selectedOffice,
                selectedCategory,
                selectedCondition,
                onBackClick as () -> Unit,
                onOfficeSelection as (OfficeCentreInfo) -> Unit,
                onCategorySelection as (SystemData) -> Unit,
                onConditionSelection as (SystemData) -> Unit,
                onNavigateToItemSelection as () -> Unit,
                onFileUpload as () -> Unit,
                onRemoveImage as (ImageData) -> Unit,
                onSubmitClick as (Boolean, MarketplacePostRequest) -> Unit,
                p,
                1572864,
                0,
                0
            )
        } else {
            p.skipToGroupEnd()
        }
    }

}
