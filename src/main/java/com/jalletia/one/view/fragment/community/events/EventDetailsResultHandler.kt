/*
 * Applies the result of a participation lookup to CommunityEventDetailsFragment. On success it
 * merges the fetched timeslot into the fragment's current one, sets the waitlist queue and may
 * send the user to the retry route. On error it either navigates to that route or shows a message.
 * The fragment's isInitialized flag decides between navigating and showing a message, and its
 * eventTimeslotInfo and waitlistQueue are both read and overwritten here, so later reads see the
 * merged values. Statuses other than SUCCESS and ERROR, including null, change nothing.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.navigation.NavHostController
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.EventTimeslotInfo
import com.jalletia.one.community.model.EventTimeslotParticipationInfo

/**
 * 事件详情结果处理器
 */
class EventDetailsResultHandler(
    private val fragment: CommunityEventDetailsFragment,
    private val navController: NavHostController
) : (Status?, EventTimeslotParticipationInfo?, String?) -> Unit {
    /**
     * Takes a status, a payload and an error message, any of which may be null; the payload and
     * message are read only in the branch that matches the status.
     */
    override fun invoke(
        status: Status?,
        info: EventTimeslotParticipationInfo?,
        message: String?
    ) {
        when (status) {
            Status.SUCCESS -> {
                val logger = fragment.logger
                logger.debug { "eventTimeslotParticipationInfo: $info" }

                // A successful status with no payload goes to the else branch below, which acts
                // like an unavailable event.
                if (info != null) {
                    logger.debug { "timeslot: ${fragment.eventTimeslotInfo}" }
                    // When the response carries no timeslot, the NA placeholder becomes the base,
                    // so each field comes from either the current timeslot or the placeholder.
                    val activityEventTimeSlot = info.activityEventTimeSlot ?: EventTimeslotInfo.NA

                    logger.debug { "activityEventTimeSlot: $activityEventTimeSlot" }

                    // 当前时段信息中非空的字段优先于接口返回的时段信息
                    val currentTimeslot: EventTimeslotInfo? = fragment.eventTimeslotInfo
                    // Field by field, a non-null value in the fragment's current timeslot wins,
                    // and the response value is used only where the current one is null; a current
                    // false or 0 still overrides. For example, a current sessionName "A" with a
                    // null location, against a response with sessionName "B" and location "Hall",
                    // gives sessionName "A" and location "Hall". If the current timeslot itself is
                    // null, every field comes from the response. Any field not listed here keeps
                    // the response timeslot's value through copy.
                    val merged = activityEventTimeSlot.copy(
                        id = currentTimeslot?.id ?: activityEventTimeSlot.id,
                        uuid = currentTimeslot?.uuid ?: activityEventTimeSlot.uuid,
                        status = currentTimeslot?.status ?: activityEventTimeSlot.status,
                        statusLabel = currentTimeslot?.statusLabel ?: activityEventTimeSlot.statusLabel,
                        officeCentre = currentTimeslot?.officeCentre ?: activityEventTimeSlot.officeCentre,
                        event = currentTimeslot?.event ?: activityEventTimeSlot.event,
                        referenceNumber = currentTimeslot?.referenceNumber ?: activityEventTimeSlot.referenceNumber,
                        sessionName = currentTimeslot?.sessionName ?: activityEventTimeSlot.sessionName,
                        location = currentTimeslot?.location ?: activityEventTimeSlot.location,
                        sessionDate = currentTimeslot?.sessionDate ?: activityEventTimeSlot.sessionDate,
                        startTime = currentTimeslot?.startTime ?: activityEventTimeSlot.startTime,
                        endTime = currentTimeslot?.endTime ?: activityEventTimeSlot.endTime,
                        participantId = currentTimeslot?.participantId ?: activityEventTimeSlot.participantId,
                        registered = currentTimeslot?.registered ?: activityEventTimeSlot.registered,
                        registrable = currentTimeslot?.registrable ?: activityEventTimeSlot.registrable,
                        cancellable = currentTimeslot?.cancellable ?: activityEventTimeSlot.cancellable,
                        fullyBooked = currentTimeslot?.fullyBooked ?: activityEventTimeSlot.fullyBooked,
                        attended = currentTimeslot?.attended ?: activityEventTimeSlot.attended,
                        price = currentTimeslot?.price ?: activityEventTimeSlot.price,
                        priceWithCurrency = currentTimeslot?.priceWithCurrency ?: activityEventTimeSlot.priceWithCurrency,
                        availableQuantity = currentTimeslot?.availableQuantity ?: activityEventTimeSlot.availableQuantity,
                        guestsLimitPerUserPerSession = currentTimeslot?.guestsLimitPerUserPerSession ?: activityEventTimeSlot.guestsLimitPerUserPerSession,
                        activityEventBookingUuid = currentTimeslot?.activityEventBookingUuid ?: activityEventTimeSlot.activityEventBookingUuid,
                        startTimeTimeStamp = currentTimeslot?.startTimeTimeStamp ?: activityEventTimeSlot.startTimeTimeStamp,
                        endTimeTimeStamp = currentTimeslot?.endTimeTimeStamp ?: activityEventTimeSlot.endTimeTimeStamp,
                        guestTickets = currentTimeslot?.guestTickets ?: activityEventTimeSlot.guestTickets,
                        options = currentTimeslot?.options ?: activityEventTimeSlot.options,
                        guestOptions = currentTimeslot?.guestOptions ?: activityEventTimeSlot.guestOptions,
                        totalSlots = currentTimeslot?.totalSlots ?: activityEventTimeSlot.totalSlots,
                        availableSlots = currentTimeslot?.availableSlots ?: activityEventTimeSlot.availableSlots,
                        eventWaitlistSlot = currentTimeslot?.eventWaitlistSlot ?: activityEventTimeSlot.eventWaitlistSlot,
                        registeredSlots = currentTimeslot?.registeredSlots ?: activityEventTimeSlot.registeredSlots,
                        registeredWaitlistSlots = currentTimeslot?.registeredWaitlistSlots ?: activityEventTimeSlot.registeredWaitlistSlots,
                        activityEventParticipant = currentTimeslot?.activityEventParticipant ?: activityEventTimeSlot.activityEventParticipant,
                        isOpenForRegistration = currentTimeslot?.isOpenForRegistration ?: activityEventTimeSlot.isOpenForRegistration,
                        sessionDateTimestamp = currentTimeslot?.sessionDateTimestamp ?: activityEventTimeSlot.sessionDateTimestamp,
                        startTimestamp = currentTimeslot?.startTimestamp ?: activityEventTimeSlot.startTimestamp,
                        endTimestamp = currentTimeslot?.endTimestamp ?: activityEventTimeSlot.endTimestamp,
                        tnc = currentTimeslot?.tnc ?: activityEventTimeSlot.tnc,
                        isExceededRegistrationLimit = currentTimeslot?.isExceededRegistrationLimit ?: activityEventTimeSlot.isExceededRegistrationLimit,
                        registerStartDate = currentTimeslot?.registerStartDate ?: activityEventTimeSlot.registerStartDate,
                        registerEndDate = currentTimeslot?.registerEndDate ?: activityEventTimeSlot.registerEndDate,
                        bookedLimitedRegistrationEvent = currentTimeslot?.bookedLimitedRegistrationEvent ?: activityEventTimeSlot.bookedLimitedRegistrationEvent,
                        activityEventLimitedRegistrationLimit = currentTimeslot?.activityEventLimitedRegistrationLimit ?: activityEventTimeSlot.activityEventLimitedRegistrationLimit,
                        detailUrl = currentTimeslot?.detailUrl ?: activityEventTimeSlot.detailUrl,
                        registrationOpenDateTimestamp = currentTimeslot?.registrationOpenDateTimestamp ?: activityEventTimeSlot.registrationOpenDateTimestamp,
                        registrationCloseDateTimestamp = currentTimeslot?.registrationCloseDateTimestamp ?: activityEventTimeSlot.registrationCloseDateTimestamp,
                        signUpEndDate = currentTimeslot?.signUpEndDate ?: activityEventTimeSlot.signUpEndDate,
                        signUpEndTime = currentTimeslot?.signUpEndTime ?: activityEventTimeSlot.signUpEndTime,
                        allowWaitlist = currentTimeslot?.allowWaitlist ?: activityEventTimeSlot.allowWaitlist,
                        waitlisted = currentTimeslot?.waitlisted ?: activityEventTimeSlot.waitlisted,
                        waitlistedSlot = currentTimeslot?.waitlistedSlot ?: activityEventTimeSlot.waitlistedSlot,
                        displayStatus = currentTimeslot?.displayStatus ?: activityEventTimeSlot.displayStatus,
                        displayStatusLabel = currentTimeslot?.displayStatusLabel ?: activityEventTimeSlot.displayStatusLabel,
                        questionnaireId = currentTimeslot?.questionnaireId ?: activityEventTimeSlot.questionnaireId,
                        sinUpEndDateTime = currentTimeslot?.sinUpEndDateTime ?: activityEventTimeSlot.sinUpEndDateTime
                    )
                    // A second pass fills status and statusLabel from the outer participation info
                    // when both timeslots left them null. The result then replaces the fragment's
                    // timeslot before the waitlist check below reads it.
                    fragment.eventTimeslotInfo = merged.copy(
                        status = merged.status ?: info.status,
                        statusLabel = merged.statusLabel ?: info.statusLabel
                    )
                    logger.debug { "eventTimeSlotInfo: ${fragment.eventTimeslotInfo}" }
                    // The check reads the timeslot just assigned, so it depends on the merge
                    // above. Any status other than WAITLISTED sets the queue to null, which drops
                    // a queue kept from an earlier result.
                    fragment.waitlistQueue = if (fragment.eventTimeslotInfo.participationStatus ==
                        EventTimeslotParticipationInfo.ParticipationStatus.WAITLISTED
                    ) {
                        info.waitlistQueue
                    } else {
                        null
                    }
                    logger.debug { "waitlistQueue: ${fragment.waitlistQueue}" }

                    // Only an explicit false navigates: a null isEventAvailable keeps the user
                    // here, and nothing navigates until the fragment is initialized.
                    if (fragment.isInitialized && info.isEventAvailable == false) {
                        navController.navigate(ConnectionRetryAction)
                    }
                } else {
                    // 无数据处理
                    if (fragment.isInitialized) {
                        // Before initialization, a success without a payload does nothing at all,
                        // unlike the error branch, which shows a message.
                        navController.navigate(ConnectionRetryAction)
                    }
                }
            }

            Status.ERROR -> {
                // 错误处理
                if (fragment.isInitialized) {
                    // Once the fragment is initialized, an error is handled by leaving for the
                    // retry route instead of showing a message.
                    navController.navigate(ConnectionRetryAction)
                } else {
                    // A blank or empty message becomes null, so showErrorMessage receives either
                    // non-blank text or null.
                    val errorMessage = message?.takeIf { it.isNotBlank() }
                    fragment.showErrorMessage(errorMessage)
                }
            }

            else -> {
            }
        }
    }
}
