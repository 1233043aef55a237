/*
 * Bundles what one mobile-access activation call needs: the endpoint, the HTTP client, the app id,
 * the NFC settings, and an optional notification and project info.
 */
package app.ble.ui

import android.app.Notification
import android.content.Context
import app.di.JalletiaAppBase
import com.jalletia.mobileaccess.model.ProjectInfo
import com.selbevia.origo.api.d_2
import java.lang.ref.WeakReference
import okhttp3.OkHttpClient
import nfc.NfcCapability

class ActivationRequest(
    val activationURL: String,
    val okHttpClient: OkHttpClient,
    val appId: String,
    context: JalletiaAppBase,
    val attemptNfcPredicate: NfcCapability,
    val notification: Notification?,
    val projectInfo: ProjectInfo?,
    val nfcEnabled: Boolean,
) {
    /**
     * Keeps only a weak reference to the app context, so this request never keeps it alive; get()
     * may return null once the context is collected.
     */
    val contextRef: WeakReference<Context> = WeakReference(context)

    /** Whether the mobile-keys SDK has been initialized (by MobileAccessManager2). */
    val initialized: Boolean
        get() = d_2.g().s()
}
