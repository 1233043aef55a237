/*
 * Lists the five community tabs, each pairing a fixed position index with the string resource
 * shown as its title.
 */
package com.jalletia.one.view.fragment.community

import androidx.annotation.Keep
import res.StringResIds

@Keep
enum class CommunityScreenTab(val index: Int, val titleResId: Int) {
    EVENTS(0, StringResIds.community_events),
    PERKS(1, StringResIds.community_perks),
    DIRECTORIES(2, StringResIds.community_directory),
    MARKET_PLACE(3, StringResIds.community_market_place),
    OPC(4, StringResIds.community_opc);
}
