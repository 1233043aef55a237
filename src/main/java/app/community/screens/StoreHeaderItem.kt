/*
 * Draws a store header card in a lazy list. It shows the store name with the building name in
 * brackets, adds a busy notice with the peak wait when the store is marked busy, and ends with a
 * small gap.
 */
package app.community.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.community.ui3.BusyNotice
import res.StringResIds
import app.compose.AppColors
import com.jalletia.one.community.model.domain.OpcRetailStore
import app.text.FontWeights as TextWeights
import app.session.TextUtils2
import androidx.compose.material3.Text as AppText

class StoreHeaderItem(
    private val store: OpcRetailStore,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Modifier order matters here: the 2dp vertical padding sits outside the background as a
        // gap, while the 16dp padding sits inside it.
        Column(modifier = Modifier.padding(vertical = 2.dp).fillMaxWidth().background(AppColors.cardBackground).padding(16.dp)) {
            AppText(
                text =
                    "${store.name} (${
                        TextUtils2.orDash(
                            store.officeCentre?.buildingName,
                        )
                    })",
                color = AppColors.primaryText,
                fontSize = 14.sp,
                fontWeight = TextWeights.heading,
                lineHeight = 16.5.sp,
            )
            // isBusy is nullable, so null counts as not busy and no notice is shown.
            if (store.isBusy == true) {
                Spacer(Modifier.height(16.dp))
                BusyNotice(
                    message = stringResource(StringResIds.store_busy_message, TextUtils2.orDash(store.peakWaitDuration)),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
        // This spacer sits outside the Column, so the 4dp gap follows the card whether or not the
        // store is busy.
        Spacer(Modifier.height(4.dp))
    }
}
