package shared

import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel
import com.jalletia.one.view.activity.TabFragment

/** The tab MainActivity shows again when it is recreated. */
fun InMemoryCacheViewModel.saveSelectedTab(tab: TabFragment) = put("global#KEY_SELECTED_TAB", tab)

/** Leaving the community tab forgets the chat sorting chosen there. */
fun InMemoryCacheViewModel.resetTabState() = put("global#KEY_CHAT_SORTING", null)
