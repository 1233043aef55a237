/*
 * Row types for a community events list: Event wraps one EventInfo, and Sort is a single row with
 * no data. Both are Parcelable, so they can go into a Bundle.
 */
package com.jalletia.one.view.list.adapter

import android.os.Parcelable
import com.jalletia.one.community.model.EventInfo
import kotlinx.parcelize.Parcelize

sealed interface CommunityEventsListItem {
    @Parcelize
    data class Event(val event: EventInfo) : CommunityEventsListItem, Parcelable

    @Parcelize
    data object Sort : CommunityEventsListItem, Parcelable
}
