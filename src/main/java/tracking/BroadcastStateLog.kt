package tracking

import app.accountsetup.ObtaVoFragment

/** The log line for the emergency broadcast the Building tab holds. */
class BroadcastStateLog(private val kind: Int, private val callSite: String, private val fragment: ObtaVoFragment) : () -> Any? {
    override fun invoke(): Any? = "showServiceList[$callSite]: broadcastInfo = ${fragment.broadcastInfo}"
}
