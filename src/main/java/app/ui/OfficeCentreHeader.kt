/*
 * Draws the community screen header as a composable. The top row holds the building dropdown,
 * followed by either a notification bell and user header or a single guest icon. Below it come the
 * office's underlined street address and a scrollable tab row driven by a PagerState. Every click
 * is forwarded to a constructor callback, except tab clicks, which animate the pager. uiState and
 * activeTab are read inside invoke, so their changes recompose the header.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.DropdownMenu
import app.components.defaultTextFieldColors
import app.components.dropdownStyle
import app.header.CommunityScreenHeader
import app.community.CommunityUiState
import com.jalletia.one.R
import com.jalletia.one.auth.constants.OfficeCentreType
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.view.fragment.community.CommunityScreenTab
import kotlinx.coroutines.launch

/**
 * Only uiState and activeTab are observable state here; every other parameter is a plain value
 * fixed for this instance.
 */
class OfficeCentreHeader(private val tabs: List<CommunityScreenTab>, private val office: OfficeCentreInfo?, private val onAddressClick: (String?) -> Unit, private val activeTab: PagerState, private val buildings: List<OfficeCentreInfo>, private val viewModel: AuthViewModel, private val isGuestOffice: Boolean, private val onBuildingSelect: (OfficeCentreInfo) -> Unit, private val unreadCount: Int, private val onNotificationClick: () -> Unit, private val userName: String, private val onLoginClick: () -> Unit, private val uiState: State<CommunityUiState>) {
    @Composable
    operator fun invoke() {
        val tabIndices = tabs.map { it.index }
        // This scope is remembered across recompositions. Tab clicks use it to run
        // animateScrollToPage, which suspends.
        val scope = rememberCoroutineScope()
        // statusBarsPadding keeps the whole header below the system status bar.
        Column(modifier = Modifier.fillMaxWidth(1.0f).statusBarsPadding()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(horizontal = 16.dp)
            ) {
                // The dropdown opens only with more than one building and when the centre is of
                // office type, the repository reports a guest, or isGuestOffice is set. For
                // example, two buildings with a non-office type and no guest flag gives no
                // dropdown.
                val show_dropdown = buildings.size > 1 && (viewModel.repository.getOfficeCentreType() == OfficeCentreType.OFFICE || viewModel.repository.isGuest() || isGuestOffice)
                // The selected entry comes from uiState's selectedLocation, while the address line
                // below uses the office parameter, so the two can differ.
                val selectedLocationParam = uiState.value.selectedLocation
                val nullableName = uiState.value.selectedLocation?.buildingName
                val name_length = nullableName?.length ?: 0
                // Font size shrinks as the building name grows: over 29 characters gives 12sp, 17
                // to 29 gives 14sp, and anything shorter gives 24sp. A null name counts as length
                // 0, so it gives 24sp, and a 20-character name gives 14sp.
                val fontSize = if (name_length > 29) { 12.sp } else { if (name_length > 16) { 14.sp } else { 24.sp } }
                // Applies black bold text at the chosen size on top of the shared dropdownStyle.
                val headerStyle = dropdownStyle.copy(
                    textStyle = dropdownStyle.textStyle.copy(color = Color.Black, fontSize = fontSize, fontWeight = FontWeight.Bold)
                )
                // Transparent indicators hide the field's underline in unfocused and disabled
                // states.
                val colors = defaultTextFieldColors().copy(
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
                // Null building names and street addresses show as empty text in the item list.
                DropdownMenu(
                    items = buildings,
                    selected = selectedLocationParam,
                    onSelect = { officeCentre -> onBuildingSelect(officeCentre) },
                    modifier = Modifier.weight(1f).padding(end = 8.dp),
                    itemLabel = { it.buildingName ?: "" },
                    itemDescription = { it.streetAddress ?: "" },
                    showDropdown = show_dropdown,
                    textStyle = headerStyle,
                    trailingIcon = {
                        if (buildings.size > 1) {
                            // The arrow appears for any list of more than one building, even when
                            // show_dropdown is false.
                            Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
                        }
                    },
                    singleLine = true,
                    maxLines = 1,
                    colors = colors
                )
                Spacer(Modifier.width(8.dp))
                // A guest office gets only the guest icon, which calls onLoginClick. Otherwise the
                // bell and the user header are shown.
                if (!isGuestOffice) {
                    // Any positive unread count picks the unread bell; zero or a negative count
                    // picks the read one.
                    val resId = if (unreadCount > 0) { R.drawable.notification_bell_unread } else { R.drawable.notification_bell_read }
                    val painter = painterResource(resId)
                    Image(painter = painter, contentDescription = null, modifier = Modifier.clickable { onNotificationClick() })
                    Spacer(Modifier.width(8.dp))
                    // The user header's click also goes to onLoginClick, the same callback as the
                    // guest icon.
                    CommunityScreenHeader(userName, onClick = { onLoginClick() })
                } else {
                    val icon = R.drawable.guest_account
                    Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.clickable { onLoginClick() })
                }
            }
            // A null office or address shows empty text. The click passes the same empty fallback,
            // so onAddressClick receives "" rather than null.
            val streetAddress = office?.streetAddress ?: ""
            Text(
                text = streetAddress,
                modifier = Modifier.clickable { onAddressClick(office?.streetAddress ?: "") }.padding(horizontal = 16.dp),
                style = TextStyle(color = Color.Black, fontSize = 12.sp, textDecoration = TextDecoration.Underline)
            )
            // tabPositions[currentPage] needs the pager's current page to be a valid tab position;
            // a tab is its position in the enabled list, as the pager's pages are. With no enabled
            // tab (a guest's config enables none) there is no tab row, as in CommunityTabContent.
            if (tabs.isNotEmpty()) ScrollableTabRow(
                selectedTabIndex = activeTab.currentPage,
                edgePadding = 0.dp,
                indicator = { tabPositions ->
                    TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[activeTab.currentPage]))
                },
                divider = {},
                tabs = {
                    tabs.forEachIndexed { position, tab ->
                        Tab(
                            selected = activeTab.currentPage == position,
                            onClick = { scope.launch { activeTab.animateScrollToPage(position) } },
                            text = { Text(text = stringResource(tab.titleResId)) }
                        )
                    }
                }
            )
        }
    }
}
