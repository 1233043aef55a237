package booking

import com.jalletia.one.facility.model.SmartDevice
import listeners.ItemClickListener

/** Listener types of the smart-device rows: a row tap and a tap on its power switch. */
object SmartControls {
    interface DeviceClickListener : ItemClickListener<SmartDevice>

    interface DeviceToggleListener : ItemClickListener<SmartDevice>
}
