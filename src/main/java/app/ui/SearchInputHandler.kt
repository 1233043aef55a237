package app.ui

import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.CalnoLorInfo2

/**
 * mode 0 expects a CommunityFragment; any other mode expects a MutableState<CalnoLorInfo2>.
 */
internal class SearchInputHandler(private val target: Any, private val mode: Int) : (String) -> Unit {
    override fun invoke(s: String) {
        when (mode) {
            0 -> {
                val fragment = target as CommunityFragment
                fragment.communityUiStateViewModel.updateSearchText(s)
            }

            else -> {
                val state = target as MutableState<CalnoLorInfo2>
                // CalnoLorInfo2 has no placeOfBirth field and no caller uses this mode: nothing to set.
            }
        }
    }
}
