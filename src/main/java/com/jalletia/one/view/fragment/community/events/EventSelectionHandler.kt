/*
 * Turns a selection into a state change. What first and second hold depends on variant: a fragment
 * and a nav controller for 0, otherwise an item state and a shown flag. The value must be non-null
 * and of the matching type, or the casts fail.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.jalletia.one.community.model.EventTimeslotInfo
import com.jalletia.one.community.model.domain.OpcItem

// Variant 0 handles a picked timeslot; any other variant handles a picked OPC item.
class EventSelectionHandler(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val fragment = first as CommunityEventDetailsFragment
                val navController = second as NavHostController
                val timeslot = value as EventTimeslotInfo
                // The timeslot is stored before navigating, so the fragment already holds it when
                // the new route is entered.
                fragment.timeslotInfo = timeslot
                navController.navigate(TimeslotDetailsScreenRoute)
            }
            else -> {
                val selectedItemState = first as MutableState<OpcItem>
                val shownState = second as MutableState<Boolean>
                val item = value as OpcItem
                // The item is written before the flag, so anything that appears when the flag
                // turns true sees the new item.
                selectedItemState.value = item
                shownState.value = true
            }
        }
    }
}
