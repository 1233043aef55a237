/*
 * Shows a community's promotions as a pull-to-refresh list with a sort dropdown. PromotionsScreen
 * owns the loading state: a refresh key drives a remembered call to viewModel.getPromotions, and
 * the LiveData it returns is observed and copied into a local list as its status changes.
 * PromotionsContent renders shimmer placeholders, the sort row and either an empty message or one
 * PromotionItem per promotion. Picking a sort goes through
 * CommunityUiStateViewModel.updatePromoSorting and then changes the refresh key so the query runs
 * again with the new order.
 */
@file:JvmName("PromotionComposables")

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui3.AppTextFieldDefaults
import app.components.DropdownOffset
import app.components.DropdownTextField
import app.components.RemoteImage
import app.components.TextFieldStyleDefaults
import app.components.shimmer
import app.pullrefresh.PullRefreshIndicator
import app.pullrefresh.PullRefreshIndicatorDefaults
import app.pullrefresh.pullRefresh
import app.pullrefresh.rememberPullRefreshState
import app.res.R
import app.theme.SubtitleColor
import app.ui2.MessageText
import com.jalletia.common.model.Status
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.community.constants.PromoSorting
import com.jalletia.one.community.model.PromotionInfo
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel

/**
 * Title style for each promotion's name in PromotionItem.
 */
val PromotionTitleStyle = TextStyle(
    color = Color.Black,
    fontSize = 18.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 24.sp
)

/**
 * Style for the start–end date line under each promotion, in the theme's subtitle color.
 */
val PromotionDateStyle = TextStyle(
    color = SubtitleColor,
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 16.sp
)

/**
 * Stateful entry point: builds the promotions query from the shared sort state, tracks refresh
 * progress and hands plain data and callbacks to PromotionsContent.
 */
@Composable
fun PromotionsScreen(
    communityId: Long,
    activity: MainActivity?,
    viewModel: CommunityViewModel = viewModel(),
    uiState: CommunityUiStateViewModel = viewModel(),
    accountId: Long
) {
    // Sort state read both when building the query and when toggling the sort in onBack.
    val uiStateValue by uiState.state.collectAsState()
    // Set only by the LaunchedEffect below; it drives both the pull indicator and the placeholder
    // cards.
    val isRefreshing = remember { mutableStateOf(false) }
    // Changing this key reloads the promotions
    val refreshKey = remember(communityId) { mutableLongStateOf(communityId) }
    // Each pull writes the current time into the key, so every pull gives a new key value and a
    // fresh query.
    val pullRefreshState = rememberPullRefreshState(
        isRefreshing.value,
        { refreshKey.longValue = System.currentTimeMillis() }
    )
    // Keyed on the refresh key, so getPromotions runs once per key value rather than on every
    // recomposition. The query uses accountId; communityId only seeds the key. Example: a null
    // sort falls back to START_DATE with DESCENDING, and END_DATE uses ASCENDING.
    val promotionsLiveData = remember(refreshKey.longValue) {
        val sorting = uiStateValue.promoSorting ?: PromoSorting.START_DATE
        val order = if (sorting == PromoSorting.START_DATE) SortOrder.DESCENDING
        else SortOrder.ASCENDING
        viewModel.getPromotions(accountId, sorting, order)
    }
    // Stays null until the LiveData first emits, so status starts as null.
    val promotionsResource = promotionsLiveData.observeAsState()
    // Holds the last successful list without a key, so it survives reloads and the old items stay
    // visible while a new query loads or fails.
    val promotionList = remember { mutableStateOf(emptyList<PromotionInfo>()) }
    val status = promotionsResource.value?.status

    // Runs when status changes. Loading turns the spinner on, success copies the data in (null
    // data becomes an empty list), and any other status, including null, turns it off and keeps
    // the previous list.
    LaunchedEffect(status) {
        when (status) {
            Status.LOADING -> isRefreshing.value = true
            Status.SUCCESS -> {
                isRefreshing.value = false
                promotionList.value = promotionsResource.value?.data.orEmpty()
            }
            else -> isRefreshing.value = false
        }
    }

    // The pullRefresh modifier on the container lets a drag anywhere over the content feed
    // pullRefreshState.
    Box(modifier = Modifier.pullRefresh(pullRefreshState).fillMaxWidth()) {
        // A null activity makes item taps do nothing. onBack flips START_DATE to END_DATE and
        // anything else, null included, to START_DATE, then changes the key to reload. A tap on
        // the sort row only reloads with the current sort.
        PromotionsContent(
            isLoading = isRefreshing.value,
            items = promotionList.value,
            onMarkAsUsed = { promotion -> activity?.showPromotionDetails(promotion) },
            onBack = {
                uiState.updatePromoSorting(
                    if (uiStateValue.promoSorting == PromoSorting.START_DATE) PromoSorting.END_DATE
                    else PromoSorting.START_DATE
                )
                refreshKey.longValue = System.currentTimeMillis()
            },
            onSortRowTap = { refreshKey.longValue = System.currentTimeMillis() }
        )
        // Declared after the content so it draws on top. statusBarsPadding keeps it below the
        // status bar.
        PullRefreshIndicator(
            refreshing = isRefreshing.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter).statusBarsPadding(),
            colors = PullRefreshIndicatorDefaults.colors(
                contentColor = MaterialTheme.colorScheme.primary,
                containerColor = MaterialTheme.colorScheme.surface
            )
        )
    }
}

/**
 * Renders only what it is given, except the sort label, which it reads from uiState. Under the
 * same ViewModelStoreOwner as the screen, viewModel() returns the same instance, so the label
 * matches the sort used by the query.
 */
@Composable
internal fun PromotionsContent(
    isLoading: Boolean,
    items: List<PromotionInfo>?,
    onMarkAsUsed: (PromotionInfo) -> Unit,
    onBack: () -> Unit,
    onSortRowTap: () -> Unit,
    uiState: CommunityUiStateViewModel = viewModel()
) {
    val uiStateValue by uiState.state.collectAsState()

    // Loading placeholders while there is nothing to show yet
    if (isLoading && items.isNullOrEmpty()) {
        // Placeholders appear only while loading with no items yet. A refresh over an existing
        // list keeps the list on screen.
        Column {
            Spacer(Modifier.height(16.dp))
            // Three shimmer cards, each 120dp tall, stand in for promotions.
            repeat(3) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(120.dp)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clip(RoundedCornerShape(7.dp))
                        .shimmer()
                )
            }
        }
        // Returning early skips the sort row and the empty message while placeholders show.
        return
    }

    Column(Modifier.fillMaxSize()) {
        // A tap on this row calls onSortRowTap, which in PromotionsScreen reloads with the current
        // sort.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .pointerInput(Unit) { detectTapGestures { } }
                .pointerInput(Unit) { detectTapGestures { onSortRowTap() } },
            verticalAlignment = Alignment.CenterVertically
        ) {
            val newest = stringResource(R.string.newest)
            val endingSoon = stringResource(R.string.ending_soon)
            // The two publish-date sorts and a null sort have no option in the dropdown, so they
            // show a blank label.
            val initialSortLabel = when (uiStateValue.promoSorting) {
                PromoSorting.START_DATE -> newest
                PromoSorting.END_DATE -> endingSoon
                PromoSorting.PUBLISH_START_DATE, PromoSorting.PUBLISH_END_DATE, null -> ""
            }
            // Remembered without a key, so it takes the initial label once and then changes only
            // through a selection here.
            val selectedSortLabel = remember { mutableStateOf(initialSortLabel) }
            // Only two options are offered, so the dropdown can lead only to START_DATE or
            // END_DATE.
            var sortLabels = listOf(
                newest,
                endingSoon
            )
            val defaultStyles = TextFieldStyleDefaults.Default
            // A selection stores the label and calls onBack, which in PromotionsScreen toggles the
            // sort and reloads. Transparent indicator colors hide the text field's underline.
            DropdownTextField(
                options = sortLabels,
                selectedOption = selectedSortLabel.value,
                onOptionSelected = { option ->
                    selectedSortLabel.value = option
                    onBack()
                },
                modifier = Modifier.width(130.dp),
                optionLabel = { it },
                onExpandedChange = {},
                textStyles = defaultStyles.copy(
                    textStyle = defaultStyles.textStyle.copy(
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                ),
                trailingIcon = { Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null) },
                expandedTrailingIcon = { Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null) },
                singleLine = true,
                maxLines = 1,
                colors = AppTextFieldDefaults.colors().copy(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                ),
                menuOffset = DropdownOffset(0.dp, 0.dp)
            )
        }

        // Covers both a null and an empty list once loading has stopped or no items exist.
        if (items.isNullOrEmpty()) {
            MessageText(
                stringResource(R.string.no_community_perks),
                Modifier.fillMaxSize().padding(16.dp).padding(top = 128.dp)
            )
        } else {
            // Composes every item directly in the column, with no lazy list, so all promotions are
            // built at once.
            items.forEach { item ->
                PromotionItem(
                    information = item,
                    isUsable = item.availableForRedemption,
                    onClick = onMarkAsUsed,
                )
            }
            // Extra space at the end of the list.
            Spacer(Modifier.height(64.dp))
        }
    }
}

/**
 * One promotion card: banner, optional coupon icon with the name, and the date range. A tap
 * anywhere on the card passes the whole PromotionInfo to onClick.
 */
@Composable
internal fun PromotionItem(
    information: PromotionInfo,
    isUsable: Boolean?,
    onClick: (PromotionInfo) -> Unit,
) {
    // Uses only the first banner path. A null list or null entry becomes an empty path.
    val imagePath = information.bannerImageFilePaths?.firstOrNull().orEmpty()

    // The name and both dates default to empty strings when missing, so the card still renders.
    val name = information.name.orEmpty()

    val startDate = information.promotionStartDate.orEmpty()

    val endDate = information.promotionEndDate.orEmpty()

    // indication = null turns off the press ripple while keeping the card clickable.
    Column(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick(information) }
            )
            .padding(16.dp)
    ) {
        // Shadow and clip share the same 10dp rounded corners, so the shadow follows the clipped
        // image outline.
        RemoteImage(
            imagePath,
            modifier = Modifier
                .fillMaxSize()
                .height(216.dp)
                .shadow(2.dp, RoundedCornerShape(10.dp))
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White, RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)),
            placeholder = painterResource(R.drawable.image_placeholder_big)
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The coupon icon shows only when isUsable is exactly true. False and null both hide
            // it, but the 8dp spacer still indents the name.
            if (isUsable == true) {
                Icon(painterResource(R.drawable.coupon), contentDescription = null)
            }
            Spacer(Modifier.width(8.dp))
            Text(
                name,
                modifier = Modifier.padding(vertical = 8.dp),
                style = PromotionTitleStyle
            )
        }
        // Fills the range_dash_string resource with the raw start and end date strings.
        Text(
            stringResource(R.string.range_dash_string, startDate, endDate),
            style = PromotionDateStyle
        )
    }
}
