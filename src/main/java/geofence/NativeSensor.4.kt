package geofence

import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.api.sds.internal.SdsHelper
import com.selbevia.origo.network.provider.NetworkStateProvider
import com.selbevia.origo.network.provider.OrigoDataProvider
import kotlinx.coroutines.CoroutineScope
import location.LocationCallbacks
import app.model.LocationEventListener

class NativeSensor : CoroutineScope, OrigoDataProvider.DataProviderListener,
    NetworkStateProvider.NetworkStateListener, LocationCallbacks.LocationCallbackSource {

    companion object {
        // Counters rotated on every accessor call.
        @JvmField
        var callIndex = 0

        @JvmField
        var callOffset = 0
    }

    @JvmField
    var active: Boolean = false

    lateinit var pendingRequests: List<LocationEventListener>

    val timestampMillis: Long
        get() {
            val step = callIndex + 67
            callOffset = step % 128
            if (step % 2 == 0) {
                System.currentTimeMillis()
                throw NullPointerException()
            }
            val currentTimeMillis = System.currentTimeMillis()
            val nextStep = callOffset + 97
            callIndex = nextStep % 128
            if (nextStep % 2 != 0) {
                99 / 0
            }
            return currentTimeMillis
        }

    val credentials: List<LocationEventListener>
        get() {
            val index = callIndex
            val step = index + 31
            callOffset = step % 128
            val requests: List<LocationEventListener>
            if (step % 2 == 0) {
                requests = pendingRequests
                63 / 0
            } else {
                requests = pendingRequests
            }
            val nextIndex = index + 1
            callOffset = nextIndex % 128
            if (nextIndex % 2 == 0) {
                26 / 0
            }
            return requests
        }

    val loadLabel: String
        get() {
            callIndex = (callOffset + 97) % 128
            val sdsUtil = SdsHelper.sdsUtil
            val length = 1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val result = arrayOfNulls<Any>(1)
            decodeString("", length, result)
            val str = SdsHelper.SdsUtil.lookup((result[0] as String).intern())!!
            callIndex = (callOffset + 11) % 128
            return str
        }

    fun loadToken(): String {
        callIndex = (callOffset + 41) % 128
        val sdsUtil = SdsHelper.sdsUtil
        val shortSeed = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort()
        val length = -10 - ExpandableListView.getPackedPositionType(0L)
        val intSeed = AndroidCharacter.getMirror('0').code + 1775639840
        val byteSeed = (-20 - (KeyEvent.getMaxKeyCode() shr 16)).toByte()
        val key = 1550729765 + (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val result = arrayOfNulls<Any>(1)
        buildDecodedString(byteSeed, length, shortSeed, intSeed, key, result)
        val str = SdsHelper.SdsUtil.lookup((result[0] as String).intern())!!
        val step = callOffset + 111
        callIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return str
    }

}
