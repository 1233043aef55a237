package app.accountsetup

import com.google.firebase.crashlytics.KeyValueBuilder
import com.jalletia.one.obtavo.model.FmServiceInfo

/** The Crashlytics keys that tell which service's drawable could not be loaded. */
class AlertDialogButtons(private val resName: String, private val service: FmServiceInfo) : (KeyValueBuilder) -> Unit {
    override fun invoke(keys: KeyValueBuilder) {
        keys.key("drawableResourceName", resName)
        keys.key("serviceLabel", service.label ?: "")
    }
}
