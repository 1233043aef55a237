/*
 * Fills a lazy list with an event's detail screen in a fixed order: the image item, the event
 * details, an optional timeslot section, the buttons item and a trailing spacer. Each item except
 * the spacer gets a stable string key, so the list can keep item state across recompositions. The
 * timeslot section appears only when there is at least one timeslot, and its participant count
 * subheader appears only when that count is non-null.
 */
package app.ui.screens

import com.jalletia.one.community.model.EventInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

fun LazyListScope.EventDetailList(
    eventTimeslots: List<String>,
    timeslot_participant_count: Int?,
    onTimeslotClick: (Int) -> Unit,
    modifier: Modifier,
    imageUrls: List<String>,
    onImageClick: (Int) -> Unit,
    event: EventInfo,
    onLinkClick: (String) -> Unit,
    onLocationClick: () -> Unit,
    onButtonClick: () -> Unit,
    onShareClick: () -> Unit,
) {

    item(
        key = "eventImage",
        content = EventImageItem(imageUrls = imageUrls, onImageClick = onImageClick)
    )

    item(
        key = "eventDetails",
        content = EventDetailsItem(
            event = event,
            onLinkClick = onLinkClick,
            onLocationClick = onLocationClick,
            modifier = modifier,
        )
    )

    if (eventTimeslots.isNotEmpty()) {
        item("divider") {
            TimeslotItemPadding(
                modifier = modifier,
            )
        }

        item("header") {
            TimeslotsHeaderItem(
                modifier = modifier,
            )
        }

        timeslot_participant_count?.let {
            item("subheader") {
                SlotsCountItem(
                    timeslot_participant_count = timeslot_participant_count,
                    modifier = modifier,
                )
            }
        }

        // Each timeslot string is used as its own key, so the list must not contain the same
        // string twice, because Compose lazy lists reject duplicate keys.
        items(
            count = eventTimeslots.size,
            key = { index -> eventTimeslots[index] },
            contentType = { null },
        ) { index ->
            TimeslotListItemContent(
                eventTimeslots = eventTimeslots,
                index = index,
                onTimeslotClick = onTimeslotClick,
                modifier = modifier,
            )
        }
    }


    // The buttons item is added whether or not there are timeslots, and it receives the full
    // timeslot list, which may be empty.
    item("buttons") {
        EventItemContent(
            event = event,
            timeslots = eventTimeslots,
            onButtonClick = onButtonClick,
            onShareClick = onShareClick,
            modifier = modifier
        )
    }

    // This spacer has no key, so the list keys it by its position.
    item(content = ButtonLambdas.topSpacer)
}
