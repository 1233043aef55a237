/*
 * Writes one crash-report key whose value joins the service name with its drawable resource id in
 * hex.
 */
package app.accountsetup

import com.google.firebase.crashlytics.KeyValueBuilder
import com.jalletia.one.obtavo.model.FmServiceInfo

/**
 * Adds `serviceName [hex(drawableResourceId)]` to the crash record.
 */
internal class ServiceDrawableAttributes(
    private val serviceName: String,
    private val serviceInfo: FmServiceInfo,
) : Function1<KeyValueBuilder, Unit> {
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(p1: KeyValueBuilder) {
        // A null id gives "name [null]". The hex string is zero-padded to the full width of the
        // id's type.
        val hex =
            serviceInfo.drawableResourceId
                ?.toHexString()
        p1.key("service.drawableResourceId", "$serviceName [$hex]")
    }
}
