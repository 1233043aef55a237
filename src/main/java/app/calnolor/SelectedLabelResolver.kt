/*
 * Rewrites the record's nextEndDate to one of the candidate labels. A match for nextEndDate wins,
 * then a match for renewCommencementDate, and otherwise the result is null; the result is written
 * back through copy.
 */
package app.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.CalnoLorInfo2

/**
 * Picks the candidate matching nextEndDate, falling back to the one matching renewCommencementDate.
 */
private class SelectedLabelResolver(
    private val candidateLabels: List<String>,
    private val parkingInfoState: MutableState<CalnoLorInfo2>,
) {
    fun resolve() {
        CalnoLorForm.eventChannel
        val info = parkingInfoState.value
        var resolved = candidateLabels.firstOrNull { it == info.renewCommencementDate }
        val nullableDate = info.nextEndDate
        if (nullableDate != null) {
            // For example, with candidates [a, b], nextEndDate c and renewCommencementDate b, c
            // has no match, so b is kept.
            resolved = candidateLabels.firstOrNull { it == nullableDate } ?: resolved
        }
        parkingInfoState.value = info.copy(nextEndDate = resolved)
    }
}
