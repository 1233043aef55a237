package app.ui

import androidx.compose.runtime.Composable
import com.jalletia.one.R
import com.jalletia.one.common.model.OfficeCentreInfo
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.IconKt

/**
 * Renders the arrow from the list size alone; nothing here reacts to taps.
 */
internal class OfficeCentreDropdownIcon(private val officeCentres: List<OfficeCentreInfo>) {
    @Composable
    fun Content() {
        // The arrow only appears when there is more than one centre to choose from
        if (officeCentres.size > 1) {
            IconKt.a(painterResource(R.drawable.arrow_down), null, tint = Color.Black)
        }
    }
}
