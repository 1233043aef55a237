package listener

import com.jalletia.one.obtavo.model.ElreRelTimeslot

/** The item-click listener that app.ui.list.ExtensionTimeslotAdapter is given; a row click hands it the timeslot. */
interface OnItemClickListener {
    fun invoke(timeslot: ElreRelTimeslot)
}
