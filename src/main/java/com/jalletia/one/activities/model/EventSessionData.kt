package com.jalletia.one.activities.model

import com.jalletia.one.community.model.EventTimeslotParticipationInfo

/**
 * A row of the sessions list: a date header or one session the user takes part in.
 */
sealed class EventSessionData {
    data class Date(val date: String) : EventSessionData()

    data class Session(val session: EventTimeslotParticipationInfo) : EventSessionData()
}
