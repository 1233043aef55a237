package com.jalletia.one.view.fragment.fm.calnolor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.paging.Pager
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
 * CalnoLorInfoDatabase.
 *
 * Arguments: ARG_APPLICATION_ID (an application to show, or none) and ARG_INFO_TYPE.
 *
 * The apply / renew / change-vehicle / pay / cancel screens of the season-parking nav graph
 * (CalnoLorNavGraphLambda and its destinations) are not joined to this host yet.
 */
class CalnoLorFragment : HiltFragmentBase() {

    /** Whether the payment screens were opened for a new application or a renewal. */
    enum class OfflinePaymentType { CREATION, RENEWAL }

    val obtaVoViewModel: ObtaVoViewModel by viewModels()

    @Suppress("DEPRECATION")
    val applicationId: Long? get() = arguments?.get("ARG_APPLICATION_ID") as? Long

    @Suppress("DEPRECATION")
    val infoType: SpInfoType? get() = arguments?.get("ARG_INFO_TYPE") as? SpInfoType

    override fun onConfigureTitleBar() {
        getMainActivity()?.apply {
            setTitleText(getString(R.string.season_parking))
            setLeftButtonVisible(true)
            setLeftButtonClickListener { onBackPressedDispatcher.onBackPressed() }
            setRightButtonVisible(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { Content() }
        }

    /** The three tabs of stored applications; each row shows its reference number. */
    @Composable
    fun Content() {
        var tab by remember { mutableIntStateOf(0) }
        val tabs = listOf(R.string.active, R.string.pending, R.string.past)
        Column(Modifier.fillMaxSize()) {
            TabRow(selectedTabIndex = tab) {
                tabs.forEachIndexed { index, label ->
                    Tab(selected = tab == index, onClick = { tab = index }, text = { Text(stringResource(label)) })
                }
            }
            val pager = remember(tab) {
                Pager(PagingConfig(pageSize = 20)) {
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
                    Text(info?.referenceNumber ?: "-", Modifier.padding(16.dp))
                }
            }
        }
    }
}
