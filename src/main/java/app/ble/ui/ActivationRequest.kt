package app.ble.ui

import android.app.Notification
import android.content.Context
import app.di.JalletiaAppBase
import com.jalletia.mobileaccess.model.ProjectInfo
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
     * Held weakly so this request does not keep the context alive; get() may return null.
     */
    val contextRef: WeakReference<Context> = WeakReference(context)
}
