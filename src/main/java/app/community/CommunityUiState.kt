/*
 * Holds the community screen's state as one immutable value: the chosen office centre, flags for
 * the Events, Perks, Directories, MarketPlace and Opc tabs, category and level filters, search
 * text, marketplace posts and sort orders. Every field is a val, so a change needs a new instance,
 * for example from copy().
 */
package app.community

import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.constants.EventSorting
import com.jalletia.one.community.constants.PromoSorting
import com.jalletia.one.community.model.PostDetails

/**
 * Most fields default to null. The exceptions are marketPlaceRefresh (false), eventSorting and
 * promoSorting (START_DATE) and marketplaceChatCount, a non-null Int starting at 0. Opc and
 * directory selections hold Long ids, while selectedCategories holds Strings.
 */
data class CommunityUiState(
    val userAcronym: String? = null,
    val selectedLocation: OfficeCentreInfo? = null,
    val notificationCount: Int? = null,
    val officeCentres: List<OfficeCentreInfo>? = null,
    val isCommunityTabEventsEnabled: Boolean? = null,
    val isCommunityTabPerksEnabled: Boolean? = null,
    val isCommunityTabDirectoriesEnabled: Boolean? = null,
    val isCommunityTabMarketPlaceEnabled : Boolean? = null,
    val isCommunityTabOpcEnabled : Boolean? = null,
    val availableCategories: List<SystemData>? = null,
    val reportReasons: List<SystemData>? = null,
    val selectedCategories: List<String>? = null,
    val wildcardSearch: String? = null,
    val marketPlaceRefresh: Boolean? = false,
    val marketplacePostList: List<PostDetails>? = null,
    val opcAvailableCategories: List<SystemData>? = null,
    val opcSelectedCategories: List<Long>? = null,
    val directoryAvailableCategories: List<SystemData>? = null,
    val directorySelectedCategories: List<Long>? = null,
    val directoryAvailableLevels: List<String>? = null,
    val directorySelectedLevels: List<String>? = null,
    val eventSorting: EventSorting? = EventSorting.START_DATE,
    val promoSorting: PromoSorting? = PromoSorting.START_DATE,
    val marketplaceChatCount: Int = 0
)
