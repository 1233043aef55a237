package emergency

/** Whether an emergency-broadcast alert is on screen, so that MainActivity shows one at a time. */
object EmergencyState {
    @JvmStatic
    var isAlertShowing = false
}
