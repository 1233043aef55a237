package app.data

import androidx.lifecycle.MutableLiveData
import app.community.events.LoadSettingsCoroutine
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.community.viewmodel.CommunityViewModel

/**
 * Loads the data of a selected office centre (OfficeSelectionReference) into [liveData]: its marketplace settings,
 * the community view model's one loader keyed by the centre alone (as getMarketplaceSettings runs it).
 */
class OfficeDataLoader(
    private val liveData: MutableLiveData<Any?>,
    private val viewModel: CommunityViewModel,
    private val officeCentreId: Long,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() =
        LoadSettingsCoroutine(viewModel, officeCentreId, liveData as MutableLiveData<Resource<MarketplaceSettings?>>).run()
}
