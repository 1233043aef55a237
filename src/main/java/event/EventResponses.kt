package event

import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.common.model.UnitInfo
import com.jalletia.one.event.model.EventDetailsResponse
import com.jalletia.one.event.model.InvitationDetails
import retrofit2.Response

/** A raw answer of the event API. */
typealias BaseResponse<T> = Response<BackEndResponse<T>>

/** The monthly recurrence options the server offers for a start date. */
typealias GetServerDateResponse = List<SystemData>

/** The event as the server stored it. */
typealias SubmitEventDetailsResponse = EventDetailsResponse

/** The units the user may hold an event in. */
typealias GetEventListResponse = List<UnitInfo>

/** The guests of an event. */
typealias EventInvitationListModel = List<InvitationDetails>
