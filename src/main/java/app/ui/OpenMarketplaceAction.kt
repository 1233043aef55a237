/*
 * Builds a no-argument callback whose behaviour is fixed by mode at construction, with source,
 * holder and target as untyped slots that are cast back on invoke. Mode 0 clears the visible flag
 * and, when both the settings resource and the activity exist, opens a MarketplaceFragment with
 * categories, report reasons and settings. Any other mode hides a bottom sheet and reports the
 * bank transfer payment type.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.fm.calnolor.components.PaymentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.callbacks3.MarketplaceFragment
import app.community.CommunityUiState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal class OpenMarketplaceAction private constructor(
    private val mode: Int,
    private val visible: MutableState<Boolean>,
    private val source: Any?,
    private val holder: Any?,
    private val target: Any?
) : () -> Unit {
    /**
     * In mode 0, settingsState, activity and uiState fill source, holder and target in the order
     * given.
     */
    constructor(
        visible: MutableState<Boolean>,
        settingsState: MutableState<Resource<MarketplaceSettings>?>,
        activity: MainActivity?,
        uiState: MutableState<CommunityUiState>
    ) : this(0, visible, settingsState, activity, uiState)

    /**
     * The slot order differs from the parameter order: scope goes to source, sheetState to
     * holder, and onSelected to target.
     */
    constructor(
        visible: MutableState<Boolean>,
        sheetState: SheetState,
        onSelected: (PaymentType) -> Unit,
        scope: CoroutineScope
    ) : this(1, visible, scope, sheetState, onSelected)

    override fun invoke() {
        when (mode) {
            0 -> {
                // These casts are unchecked, so a slot holding another type fails with a
                // ClassCastException here.
                val settingsForCategories = source as MutableState<Resource<MarketplaceSettings>?>
                val activity = holder as MainActivity?
                val uState = target as MutableState<CommunityUiState>

                // The flag is cleared before the null checks, so it turns false even when nothing
                // is opened.
                visible.value = false

                settingsForCategories.value?.let { settings ->
                    activity?.let { a ->
                        val categories = uState.value.availableCategories ?: emptyList()
                        val reportReasons = uState.value.reportReasons ?: emptyList()
                        val data = settings.data ?: MarketplaceSettings(0L)
                        val paymentFragment = MarketplaceFragment().apply {
                            arguments = bundleOf(
                                "ARG_DETAILS" to null,
                                "ARG_CATEGORIES" to categories,
                                "ARG_REPORT_REASONS" to reportReasons,
                                "ARG_SETTINGS" to data
                            )
                        }

                        a.navigateTo(paymentFragment, true)
                    }
                }
            }
            else -> {
                val scope = source as CoroutineScope
                val onSelected = target as (PaymentType) -> Unit
                val sheetState = holder as SheetState

                // visible turns false when the hide coroutine completes, whether it finishes or is
                // cancelled.
                scope.launch { sheetState.hide() }
                    .invokeOnCompletion { visible.value = false }

                // The selection is reported at once, without waiting for the sheet to finish
                // hiding.
                onSelected(PaymentType.PAYNOW_BANK_TRANSFER)
            }
        }
    }
}
