package app.ui.screens

import com.jalletia.one.community.model.EventTimeslotInfo

// Mode 0 formats a timeslot key, any other mode formats a stack frame.
class ItemFormatter(private val mode: Int) : (Any) -> Any {
    /**
     * A wrong item type for the mode throws ClassCastException. For example, id 12 with session
     * "Morning" gives "12-Morning".
     */
    override fun invoke(item: Any): Any = when (mode) {
        0 -> {
            val info = item as EventTimeslotInfo
            "${info.id}-${info.sessionName}"
        }
        else -> {
            val element = item as StackTraceElement
            "${element.fileName} [${element.lineNumber}]: ${element.className}.${element.methodName}"
        }
    }
}
