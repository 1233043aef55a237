/*
 * Suspend callback that copies the car park's commencement dates into their own state, then sets
 * the start date to the stored commencement date if the list contains it, otherwise to the list's
 * first entry.
 */
package app.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.view.fragment.fm.calnolor.RenewalLogSupplier
import kotlinx.coroutines.CoroutineScope
import logging.Logging

private val logger = Logging.logger {}

class LoadCommencementDates(
    val calnoLor: MutableState<CalnoLorInfo2>,
    val commencementDates: MutableState<List<String>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val list = calnoLor.value.carPark?.commencementDateList ?: emptyList()
        commencementDates.value = list
        val first = commencementDates.value.firstOrNull()
        logger.debug(RenewalLogSupplier(first, 1))
        logger.debug(CalnoLorLogMessage(calnoLor, 0))
        val commencementDateValue = calnoLor.value.commencementDate
        // Example: with dates ["A", "B"], a stored "B" gives "B", and a stored "C" or null gives
        // "A"; an empty or missing list gives null.
        val selectedCommencementDate =
            commencementDateValue?.let { commencementValue ->
                commencementDates.value.find { it == commencementValue } ?: first
            } ?: first
        logger.debug(CommencementDateLogMessage(selectedCommencementDate))
        calnoLor.value =
            calnoLor.value.copy(startDate = selectedCommencementDate)
    }
}
