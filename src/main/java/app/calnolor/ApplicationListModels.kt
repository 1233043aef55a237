package app.calnolor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalletia.one.obtavo.model.CalnoLorInfo2

/**
 * One season parking application of the application list: the paging sources give applications as
 * CalnoLorInfo2 (infoType APPLICATION, see paging/CalnoLorRemoteMediator).
 */
typealias ApplicationView = CalnoLorInfo2

/** The application list's tabs, in page order: active, pending, past. */
enum class ApplicationTab { ACTIVE, PENDING, PAST }

/** The application a refresh is for; null refreshes the whole list. */
data class ApplicationIdView(val id: Long?)

/** A row of the application list: its reference number, period, vehicle, car park and status; a tap opens it. */
@Composable
fun ApplicationItem(application: ApplicationView, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp)) {
        ApplicationSummary(application)
    }
}

/** The application's reference number, period, vehicle plate, car park and status (as CalnoLorCard's header), also atop its details. */
@Composable
fun ApplicationSummary(application: ApplicationView) {
    Text(text = application.referenceNumber.orEmpty())
    Text(text = listOfNotNull(application.commencementDate, application.endDate).joinToString(" - "))
    Text(text = application.vehiclePlateNo.orEmpty())
    CarParkNameContent(application)
    Text(text = application.statusLabel.orEmpty())
}
