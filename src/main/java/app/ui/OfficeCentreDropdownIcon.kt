package app.ui

import androidx.compose.runtime.Composable
import com.jalletia.one.R
import com.jalletia.one.common.model.OfficeCentreInfo

/**
 * Renders the arrow from the list size alone; nothing here reacts to taps.
 */
internal class OfficeCentreDropdownIcon(private val officeCentres: List<OfficeCentreInfo>) {
    @Composable
    fun Content() {
        // The arrow only appears when there is more than one centre to choose from
        if (officeCentres.size > 1) {
            f2.l2_2.a(x3.d_2.a(R.drawable.arrow_down), null, tint = a3.m2_2.b)
        }
    }
}
