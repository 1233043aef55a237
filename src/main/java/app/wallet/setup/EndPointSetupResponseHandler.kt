/*
 * Routes an endpoint setup reply to OrigoWalletDataProvider by HTTP status code, passing the body
 * text and the setup callback along. A null response, a null body or a JsonSyntaxException each
 * end in a call to d with a message string. Exceptions of any other type propagate to the caller.
 */
package app.wallet.setup

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import api.ApiClient.ResponseCallback
import com.google.gson.JsonSyntaxException
import com.selbevia.origo.provisioning.OrigoProvisioning.SetupStatus
import com.selbevia.origo.wallet.listener.OrigoEndPointSetupCallback
import com.selbevia.origo.wallet.provider.OrigoWalletDataProvider
import okhttp3.Response

class EndPointSetupResponseHandler(
    private val walletDataProvider: OrigoWalletDataProvider,
    private val endPointCallback: OrigoEndPointSetupCallback,
    private val appId: String) :
    ResponseCallback {

    override fun onResponse(responseCode: Int, response: Response?, exception: String?) {

        if (null != response) {
            val body = response.body
            try {
                if (null != body) {
                    // string() consumes the body, so it is read once here and the same text is
                    // reused by every branch.
                    val response = body.string()
                    when (responseCode) {
                        // Code 400 passes a null status, while 403 and 500 and the fallback each
                        // name a SetupStatus.
                        400 -> {
                            walletDataProvider.g(response, endPointCallback, null)
                        }
                        403 -> {
                            walletDataProvider.g(response, endPointCallback, SetupStatus.INVALID_APPLICATION_ID)
                        }
                        // 201 is the only code routed to e together with appId, after a debug log
                        // line.
                        201 -> {
                            val logger = OrigoWalletDataProvider.o
                            val out = arrayOfNulls<Any>(1)
                            // out[0] is read after this call and cast to String, so the call must
                            // leave a String there or the cast throws.
                            OrigoWalletDataProvider.r(
                                ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 65223).toChar(),
                                29 - Color.red(0),
                                TextUtils.lastIndexOf("", '0') + 607,
                                out
                            )
                            logger.debug((out[0] as String).intern())
                            walletDataProvider.e(appId, response, endPointCallback)
                        }
                        500 -> {
                            walletDataProvider.g(response, endPointCallback, SetupStatus.INTERNAL_SERVER_ERROR)
                        }
                        else -> {
                            walletDataProvider.g(response, endPointCallback, SetupStatus.UNKNOWN_ERROR)
                        }
                    }
                } else {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val out = arrayOfNulls<Any>(1)
                    OrigoWalletDataProvider.r(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                        19 - Drawable.resolveOpacity(0, 0),
                        634 - KeyEvent.getModifierMetaStateMask().toByte(),
                        out
                    )
                    walletDataProvider.d((out[0] as String).intern(), endPointCallback)
                }
            } catch (jsE: JsonSyntaxException) {
                val out = arrayOfNulls<Any>(1)
                OrigoWalletDataProvider.r(
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 20,
                    TextUtils.indexOf("", '0') + 655,
                    out
                )
                walletDataProvider.d((out[0] as String).intern(), endPointCallback)
            }
        } else {
            val out = arrayOfNulls<Any>(1)
            OrigoWalletDataProvider.r(
                (TextUtils.getCapsMode("", 0, 0) + 4635).toChar(),
                20 - (ViewConfiguration.getTouchSlop() shr 8),
                674 - Color.argb(0, 0, 0, 0),
                out
            )
            walletDataProvider.d((out[0] as String).intern(), endPointCallback)
        }
    }
}
