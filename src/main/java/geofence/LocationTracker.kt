/*
 * Connects a positioning SDK to the app's session store. The constructor reads an API key from
 * SdsPreferences and builds one NAOLocationHandle and one NAOGeofencingHandle, and both report
 * back to this object as location, geofence and sensor listener. start() requests synchronization
 * through a SyncCallback and then starts both handles; stop() stops them, ends the store's sync
 * and shuts down OrigoAlertService if it is running. Location updates are filtered by a mode that
 * the store supplies and become LocationFix2 records for sessionStore.updateFix, while geofence
 * entry and exit keep activeFenceIds current for those records. Log texts and preference keys are
 * built at runtime by companion helpers that fill a one-slot array and find their own helper
 * methods by reflection through a shared cache.
 */
package geofence

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.location.Location
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.selbevia.origo.analytics.codec.ReflectHelper
import com.selbevia.origo.api.sds.internal.SdsPreferences
import com.selbevia.origo.ip.OrigoAlertService
import com.selbevia.origo.ip.OrigoLocationErrorCodes
import com.selbevia.origo.ip.OrigoLocationHandle
import com.selbevia.origo.ip.OrigoLocationService
import com.selbevia.origo.ip.ServiceLauncher
import com.selbevia.origo.logger.OrigoLogger
import com.telmeno.naosdk.api.external.NAOERRORCODE
import com.telmeno.naosdk.api.external.NAOGeofenceListener
import com.telmeno.naosdk.api.external.NAOGeofencingHandle
import com.telmeno.naosdk.api.external.NAOLocationHandle
import com.telmeno.naosdk.api.external.NAOLocationListener
import com.telmeno.naosdk.api.external.NAOSensorsListener
import com.telmeno.naosdk.api.external.NAOSyncListener
import com.telmeno.naosdk.api.external.NaoAlert
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS
import com.strings.runtime.BlockCipher
import com.strings.runtime.DecodeState
import com.strings.runtime.DecodeState2
import com.strings.runtime.reflect.ReflectCache

import java.lang.reflect.Method

import app.model.LocationFix2

import org.slf4j.Logger

/**
 * Both constructor properties are assigned before the init block runs, so the init block can
 * already pass context to the SDK handles. sessionStore receives the fixes, fence changes and
 * error codes that this tracker produces.
 */
public class LocationTracker @JvmOverloads constructor(@JvmField val context: Context, @JvmField val sessionStore: NativeSensor) : OrigoLocationHandle, NAOGeofenceListener, NAOLocationListener, NAOSensorsListener {
    
    /**
     * Returns the flag that start() sets to true only after both handles have started and that
     * stop() sets back to false; the SDK itself is not queried.
     */
    override fun isStarted(): Boolean {
        val step = flowStep + 31
        flowState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return started
    }

    /**
     * Holds state shared by all tracker instances: the tables the decode helpers read, the integer
     * counters that many methods advance, and the helpers themselves. They are static so the
     * instance init block can use them to build the logger name and the preference key before
     * logger and the two handles are assigned.
     */
    public companion object {
        /**
         * Source bytes for decodeName; they are read only when a requested name is longer than one
         * byte.
         */
        @JvmField
        var nameBytes: ByteArray? = null

        @JvmField
        var nameOffset: Int = 0

        /**
         * Companion initializers run in textual order, so this block must stay below the nameBytes
         * and nameOffset declarations. If it were placed above them, their null and 0 initializers
         * would run afterwards and overwrite what initConstants assigns.
         */
        init {
            initConstants()
        }

        /**
         * Advanced modulo 128 by decodeBytes and decodeChars while they run, so these values stay
         * between 0 and 127.
         */
        @JvmField
        var decodeState: Int = 0

        @JvmField
        var decodeStep: Int = 1

        /**
         * Shared by the tracker's methods and by SyncCallback. Each update sets one of the pair to
         * the other plus a small constant, taken modulo 128, so starting from 0 and 1 both stay
         * between 0 and 127.
         */
        @JvmField
        var flowState: Int = 0

        @JvmField
        var flowStep: Int = 1

        /**
         * When non-null, decodeBytes passes each entry through a reflectively loaded method and
         * then indexes the translated copy with each input byte plus tableOffset.
         */
        @JvmField
        val charTable: CharArray? = charArrayOf()

        /**
         * Sole argument of the method that decodeBytes calls to get the shift it subtracts from
         * every character it looks up.
         */
        @JvmField
        val charShift: Int = -2086026264

        @JvmField
        val failFast: Boolean = true

        /**
         * decodeBytes produces a result only on the path where this flag is true.
         */
        @JvmField
        val useTable: Boolean = true

        /**
         * Read by decodeChars at positions start through start + length - 1, so every caller's
         * start and length must stay inside this array.
         */
        @JvmField
        val keyTable: CharArray = charArrayOf()

        /**
         * Passed unchanged, together with the current position and the caller's key character, to
         * the mixing method that decodeChars applies to each key-table entry.
         */
        @JvmField
        val keySeed: Long = -1997960881076941212L

        /**
         * Fills the name table and sets nameOffset to 8. decodeBytes and decodeChars derive the
         * seeds they pass to decodeName from this base.
         */
        @JvmStatic
        fun initConstants() {
            nameBytes = byteArrayOf()
            nameOffset = 8
        }

        /**
         * Gives SyncCallback, which holds only a tracker reference, access to that tracker's
         * logger. The method reads the logger field and updates the counters.
         */
        @JvmStatic
        fun loggerOf(tracker: LocationTracker): Logger {
            val logger = tracker.logger
            val step = flowState + 7
            var next = step % 128
            flowStep = next
            if (step % 2 == 0) {
                val halt = 93 / 0
            }
            next += 15
            flowState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return logger
        }

        /**
         * Handles site, fix status and notification events; the action is computed from the arguments.
         */
        @JvmStatic
        fun dispatch(first: Int, second: Int, hash: Int, args: Array<Any?>) {
            // The action always equals first + second, whatever hash is. With a, b and h for the
            // three arguments, the bitwise terms add up to 104(a + b), and the last two terms
            // subtract 103(a + b), modulo 2^32. For example, onEnterSite passes -1303149129 and
            // 1303149132, which gives 3. onExitSite gives 59498446 - 59498444 = 2, and
            // onLocationStatusChanged gives 335936916 - 335936912 = 4.
            val inverted = second.inv()
            val action = (first or hash) * 104 + ((second or (hash.inv() or first)).inv() * -104 +
                    (((first.inv() or inverted).inv() or (inverted or hash).inv()) * 104 + (second * -103 + first * -103)))
            // Action 1 starts the alert service, 2 handles a site exit, 3 a site entry and 4 a
            // fix-status change; any other value clears the store's pending event. Every case
            // reads the tracker from args[0], and cases 1 to 4 read their payload from args[1].
            when (action) {
                1 -> {
                    // args[1] must be the Notification handed to OrigoAlertService.start.
                    // prepareForeground runs on the store before the running check, so it still
                    // runs when the service is already up and nothing else is started.
                    val tracker = args[0] as LocationTracker
                    val notification = args[1] as Notification
                    flowStep = (flowState + 47) % 128
                    val store = tracker.sessionStore
                    val serviceContext = tracker.context
                    store.prepareForeground()
                    // When the service is already running, only a debug line is logged, so a
                    // second start is never issued for the same service.
                    if (tracker.isServiceRunning()) {
                        val messageArgs = arrayOfNulls<Any>(1)
                        decodeChars((-16777216 - Color.rgb(0, 0, 0)).toChar(), Color.rgb(0, 0, 0) + 16777253,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 27, messageArgs)
                        tracker.logger.debug((messageArgs[0] as String).intern())
                        return
                    }
                    val step = flowState + 63
                    flowStep = step % 128
                    if (step % 2 == 0) {
                        OrigoAlertService.start(serviceContext, notification)
                        throw NullPointerException()
                    }
                    OrigoAlertService.start(serviceContext, notification)
                    val next = flowStep + 9
                    flowState = next % 128
                    if (next % 2 != 0) {
                        val halt = 22 / 0
                    }
                }
                2 -> {
                    // Site exit: the log line joins a decoded prefix with the site id. The store
                    // is then asked for its string set through NativeSensor.dispatch, using the
                    // same key pair as case 3 and synchronize().
                    val tracker = args[0] as LocationTracker
                    val site = args[1] as String
                    val logger = tracker.logger
                    val store = tracker.sessionStore
                    val storeArgs = arrayOf<Any?>(store)
                    val builder = StringBuilder(28)
                    val messageArgs = arrayOfNulls<Any>(1)
                    decodeChars((ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), 11 - Process.getGidForName(""),
                            281 - KeyEvent.getDeadChar(0, 0), messageArgs)
                    logger.debug(builder.append((messageArgs[0] as String).intern()).append(site).toString())
                    // Only an id found in that set produces a fix. An id that is not in the set is
                    // still logged, and the preference below is still cleared.
                    @Suppress("UNCHECKED_CAST")
                    if ((NativeSensor.dispatch(storeArgs, -803044582, 803044589, System.identityHashCode(store)) as Set<String>).contains(site)) {
                        val time = store.currentTime()
                        // The exit fix carries only the store's current time and the site id;
                        // every position field is null. Its ninth argument is 3, while the entry
                        // fix in case 3 passes 2, so the two records differ there.
                        store.updateFix(LocationFix2(null, null, null, null, time, null, site, null, 3, 2, 175))
                        flowStep = (flowState + 61) % 128
                    }
                    val keyArgs = arrayOfNulls<Any>(1)
                    decodeChars((((Process.getThreadPriority(0) + 20) shr 6) + 49599).toChar(), (ViewConfiguration.getWindowTouchSlop() shr 8) + 16,
                            265 - (ViewConfiguration.getScrollDefaultDelay() shr 16), keyArgs)
                    // Cleared on every exit, whether or not the site was in the set. Case 3 writes
                    // either the entered id or an empty value under a preference key of its own.
                    SdsPreferences.Store.putString((keyArgs[0] as String).intern(), "")
                    return
                }
                3 -> {
                    // Site entry runs four steps in order: it logs, records a first timestamp,
                    // runs a store operation through NativeSensor.dispatch, and then, depending on
                    // set membership, either writes the site and pushes a fix or clears the
                    // preference.
                    val tracker = args[0] as LocationTracker
                    val site = args[1] as String
                    val logger = tracker.logger
                    val store = tracker.sessionStore
                    val builder = StringBuilder(29)
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val messageArgs = arrayOfNulls<Any>(1)
                    decodeChars((TextUtils.getOffsetAfter("", 0) + 13186).toChar(),
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 12,
                            AndroidCharacter.getMirror('0').code + 204, messageArgs)
                    logger.debug(builder.append((messageArgs[0] as String).intern()).append(site).toString())
                    val keyArgs = arrayOfNulls<Any>(1)
                    decodeBytes("", Color.argb(0, 0, 0, 0) + 127, keyArgs)
                    // Only when the long stored under this key reads 0 is the store's current time
                    // handed, with a second decoded key, to SdsPreferences.Store.dispatch. Once a
                    // non-zero value is stored, later entries skip this step.
                    if (SdsPreferences.Store.getLong((keyArgs[0] as String).intern()) == 0L) {
                        val startKeyArgs = arrayOfNulls<Any>(1)
                        decodeBytes("", 127 - (ViewConfiguration.getKeyRepeatDelay() shr 16), startKeyArgs)
                        val values = arrayOf<Any?>((startKeyArgs[0] as String).intern(), store.currentTime())
                        SdsPreferences.Store.dispatch(values, 378940042, -378940040, System.currentTimeMillis().toInt())
                        flowStep = (flowState + 61) % 128
                    }
                    // Its return value is ignored, and it runs before the membership test on every
                    // entry.
                    NativeSensor.dispatch(arrayOf<Any?>(store), -99888295, 99888307, System.identityHashCode(store))
                    @Suppress("UNCHECKED_CAST")
                    if ((NativeSensor.dispatch(arrayOf<Any?>(store), -803044582, 803044589, System.identityHashCode(store)) as Set<String>).contains(site)) {
                        val siteKeyArgs = arrayOfNulls<Any>(1)
                        decodeChars(((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 49599).toChar(), (ViewConfiguration.getTouchSlop() shr 8) + 16,
                                Process.getGidForName("") + 266, siteKeyArgs)
                        // The site is written to preferences before the fix is sent, so the
                        // preference already names the site when updateFix runs.
                        SdsPreferences.Store.putString((siteKeyArgs[0] as String).intern(), site)
                        val time = store.currentTime()
                        store.updateFix(LocationFix2(null, null, null, null, time, null, site, null, 2, 2, 175))
                        val next = flowStep + 115
                        flowState = next % 128
                        if (next % 2 != 0) {
                            val halt = 60 / 0
                            return
                        }
                    } else {
                        // An entered id outside the set clears its preference and sends no fix.
                        val maxVolume = AudioTrack.getMaxVolume()
                        val siteKeyArgs = arrayOfNulls<Any>(1)
                        decodeChars((49600 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                16 - Color.blue(0), 265 - View.MeasureSpec.getSize(0), siteKeyArgs)
                        SdsPreferences.Store.putString((siteKeyArgs[0] as String).intern(), "")
                        val next = flowState + 123
                        flowStep = next % 128
                        if (next % 2 == 0) {
                            val halt = 22 / 0
                            return
                        }
                    }
                }
                4 -> {
                    // A fix-status change is only logged, as a decoded prefix followed by the enum
                    // constant's name; nothing reaches the store.
                    val tracker = args[0] as LocationTracker
                    val fixStatus = args[1] as TNAOFIXSTATUS
                    val logger = tracker.logger
                    val statusName = fixStatus.name
                    val builder = StringBuilder(41)
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val messageArgs = arrayOfNulls<Any>(1)
                    decodeChars((KeyEvent.getModifierMetaStateMask().toByte() + 24975).toChar(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 25,
                            227 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1), messageArgs)
                    logger.debug(builder.append((messageArgs[0] as String).intern()).append(statusName).toString())
                    val next = flowState + 111
                    flowStep = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                }
                else -> {
                    val tracker = args[0] as LocationTracker
                    val step = flowState + 71
                    flowStep = step % 128
                    if (step % 2 == 0) {
                        val store = tracker.sessionStore
                        val state = NativeSensor.flowState
                        store.pendingEvent = null
                        val next = state + 93
                        NativeSensor.flowStep = next % 128
                        if (next % 2 != 0) {
                            throw NullPointerException()
                        }
                        throw NullPointerException()
                    }
                    // Used for any action other than 1 to 4. The store's pending event is dropped
                    // by setting it to null, and NativeSensor's own counters are advanced
                    // alongside.
                    val store = tracker.sessionStore
                    val state = NativeSensor.flowState
                    store.pendingEvent = null
                    val next = state + 93
                    NativeSensor.flowStep = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                }
            }
        }

        /**
         * Decodes a protected string into out[0].
         */
        @JvmStatic
        fun decodeBytes(encoded: String, tableOffset: Int, out: Array<Any?>) {
            // Integer keys under which the three reflectively found methods are cached in
            // ReflectCache.methods. Each method is looked up by name only on its first use and
            // reused afterwards.
            val shiftKey = 1098213546
            val charKey = -1038436066
            val advanceKey = -1192437306
            decodeState = (decodeStep + 19) % 128
            // Each byte selects exactly one output character, so the result has as many characters
            // as this array has bytes.
            val bytes = (encoded as java.lang.String).getBytes("")
            val state = DecodeState2()
            val shiftBase = nameOffset
            var table = charTable
            // The translated table is built fresh on each call and replaces only the local
            // reference; charTable itself is not changed.
            if (table != null) {
                val length = table.size
                val cs = CharArray(length)
                for (index in 0 until length) {
                    val symbol = table[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(symbol.code)
                        val methods = ReflectCache.methods
                        // On a cache miss, the class is loaded through ReflectCache and the method
                        // name comes from decodeName, with seeds derived from nameOffset.
                        var method = methods[charKey]
                        if (method == null) {
                            val loaderChar = (5215 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val loaded = ReflectCache.loadClass(loaderChar,
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 19,
                                    411 - TextUtils.indexOf("", "")) as Class<*>
                            val first = (shiftBase ushr 2).toByte()
                            val second = (first - 3).toByte()
                            val nameArgs = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), (second + 1).toByte().toInt(), second.toShort(), nameArgs)
                            method = loaded.getMethod(nameArgs[0] as String, Int::class.java)
                            methods[charKey] = method
                        }
                        // The method is static, hence the null receiver. It returns the translated
                        // character for one table entry.
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (error: Throwable) {
                        // Reflection wraps an exception thrown by the called method. Rethrowing
                        // the cause lets callers see the original exception type, and the
                        // throwable itself is rethrown when it has no cause.
                        throw error.cause ?: error
                    }
                    cs[index] = charValue
                }
                table = cs
            }
            val shift: Int
            try {
                val args = arrayOf<Any?>(charShift)
                val methods = ReflectCache.methods
                var method = methods[shiftKey]
                if (method == null) {
                    val loaded = ReflectCache.loadClass((-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 634) as Class<*>
                    val first = (shiftBase - 5).toByte()
                    val second = (first - 4).toByte()
                    val nameArgs = arrayOfNulls<Any>(1)
                    decodeName(first.toInt(), (second + 1).toByte().toInt(), second.toShort(), nameArgs)
                    method = loaded.getMethod(nameArgs[0] as String, Int::class.java)
                    methods[shiftKey] = method
                }
                // One shift value is obtained per call and subtracted from every character
                // produced below.
                shift = (method as Method).invoke(null, *args) as Int
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            if (useTable) {
                // Length and position live in a DecodeState2 object rather than in locals because
                // the advancing method receives that object and moves its index.
                state.length = bytes.size
                val cs = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    var remaining = state.length
                    // The loop ends only when the advancing call has brought state.index up to
                    // state.length. The result then goes to out[0] and the method returns.
                    if (index >= remaining) {
                        val decoded = String(cs)
                        decodeStep = (decodeState + 65) % 128
                        out[0] = decoded
                        return
                    }
                    // With remaining now length - 1, position index reads bytes[length - 1 -
                    // index], so the input is consumed from the end. For three bytes, output 0
                    // comes from byte 2, output 1 from byte 1 and output 2 from byte 0. Each byte,
                    // sign-extended, plus tableOffset picks a table entry, and the shift is
                    // subtracted from that entry's code.
                    remaining--
                    cs[index] = (table!![bytes[remaining - index] + tableOffset].code - shift).toChar()
                    try {
                        // The same state object is passed as both arguments. This call is what
                        // moves state.index forward; without it the loop would not end.
                        val args = arrayOf<Any?>(state, state)
                        val methods = ReflectCache.methods
                        var method = methods[advanceKey]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val loaded = ReflectCache.loadClass(View.combineMeasuredStates(0, 0).toChar(),
                                    TextUtils.getOffsetAfter("", 0) + 18,
                                    523 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)) as Class<*>
                            val nameArgs = arrayOfNulls<Any>(1)
                            decodeName(0, 0, (-1).toShort(), nameArgs)
                            method = loaded.getMethod(nameArgs[0] as String, Any::class.java, Any::class.java)
                            methods[advanceKey] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                }
            }
            if (failFast) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }

        /**
         * Decodes a protected string of the given length, read from the key table at start, into out[0].
         */
        @JvmStatic
        fun decodeChars(key: Char, length: Int, start: Int, out: Array<Any?>) {
            // Cache keys for the reflective helpers in ReflectCache.methods. advanceKey serves
            // both passes below, so its method is looked up at most once per cache.
            val mixKey = 423834831
            val charKey = -1038763767
            val advanceKey = 1025659173
            val state = DecodeState()
            // The first pass fills one long per output character, and the second pass narrows them
            // to chars, so both passes must use the same length.
            val values = LongArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                val shiftBase = nameOffset
                if (index >= length) {
                    break
                }
                // start + index must be a valid position in keyTable for every index below length,
                // or this read throws.
                val symbol = keyTable[start + index]
                val methods = ReflectCache.methods
                val value: Long
                try {
                    val args = arrayOf<Any?>(symbol.code)
                    var method = methods[charKey]
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val loaded = ReflectCache.loadClass((Gravity.getAbsoluteGravity(0, 0) + 5215).toChar(),
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 18,
                                411 - ((Process.getThreadPriority(0) + 20) shr 6)) as Class<*>
                        val nameArgs = arrayOfNulls<Any>(1)
                        decodeName((shiftBase + 5).toByte().toInt(), 0, (-1).toShort(), nameArgs)
                        method = loaded.getMethod(nameArgs[0] as String, Int::class.java)
                        methods[charKey] = method
                    }
                    // The first helper turns the table character's code into a long before mixing.
                    value = (method as Method).invoke(null, *args) as Long
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                val mixed: Long
                try {
                    // Mixing takes four inputs: the converted value, the current position as a
                    // long, keySeed and the caller's key character. Each result therefore depends
                    // on position and key only through these arguments.
                    val args = arrayOf<Any?>(value, state.index.toLong(), keySeed, key.code)
                    var method = methods[mixKey]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val loaded = ReflectCache.loadClass((1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                View.MeasureSpec.getSize(0) + 19, 466 - Color.alpha(0)) as Class<*>
                        val nameArgs = arrayOfNulls<Any>(1)
                        decodeName((shiftBase - 1).toByte().toInt(), 0, (-1).toShort(), nameArgs)
                        val longType = Long::class.java
                        method = loaded.getMethod(nameArgs[0] as String, longType, longType, longType, Int::class.java)
                        methods[mixKey] = method
                    }
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                // The value is stored at the index read at the top of the iteration, so the
                // advancing call that follows cannot change where it lands.
                values[index] = mixed
                try {
                    // The advancing helper receives the state twice and moves state.index; the
                    // first pass ends only after it has reached length.
                    val args = arrayOf<Any?>(state, state)
                    var method = methods[advanceKey]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val loaded = ReflectCache.loadClass(((ViewConfiguration.getEdgeSlop() shr 16) + 3345).toChar(),
                                19 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                579 - View.MeasureSpec.getMode(0)) as Class<*>
                        val nameArgs = arrayOfNulls<Any>(1)
                        decodeName((shiftBase - 3).toByte().toInt(), 0, (-1).toShort(), nameArgs)
                        method = loaded.getMethod(nameArgs[0] as String, Any::class.java, Any::class.java)
                        methods[advanceKey] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                decodeState = (decodeStep + 83) % 128
            }
            // The position is reset to 0 for the second pass, which walks the same indices again
            // using the same cached advancing method.
            val cs = CharArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= length) {
                    out[0] = String(cs)
                    return
                }
                decodeStep = (decodeState + 101) % 128
                // Only the low 16 bits of each mixed long survive: toInt keeps the low 32 bits and
                // toChar the low 16 of those. For example, a mixed value of 65601 (0x10041)
                // becomes the character with code 65 (0x41).
                cs[index] = values[index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    val methods = ReflectCache.methods
                    var method = methods[advanceKey]
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val complexFloat = TypedValue.complexToFloat(0)
                        val loaded = ReflectCache.loadClass((ExpandableListView.getPackedPositionType(0L) + 3345).toChar(),
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 17,
                                (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1) + 579) as Class<*>
                        val nameArgs = arrayOfNulls<Any>(1)
                        decodeName((nameOffset - 3).toByte().toInt(), 0, (-1).toShort(), nameArgs)
                        method = loaded.getMethod(nameArgs[0] as String, Any::class.java, Any::class.java)
                        methods[advanceKey] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }
        }

        /**
         * Decodes a method name from the name bytes into out[0].
         */
        @JvmStatic
        fun decodeName(seed: Int, lengthCode: Int, startIndex: Short, out: Array<Any?>) {
            // source is incremented before each table read, so reading starts one past startIndex
            // + 4. With startIndex -1, the first read would be nameBytes[4].
            var source = startIndex + 4
            // Every call in this file passes a lengthCode that is 0 when nameOffset is 8. In
            // decodeBytes, first is 8 ushr 2 = 2 and second is -1; in the shift lookup, first is 3
            // and second is again -1. In both, second + 1 is 0, which gives length 1.
            val length = 1 - lengthCode * 4
            // The first output byte depends on seed alone; any later bytes subtract successive
            // nameBytes entries from it.
            var current = 111 - seed
            val bs = ByteArray(length)
            val table = nameBytes
            var index = 0
            // Without a table, the starting value is replaced by source - length. With length 1,
            // the loop then returns before any table access.
            if (table == null) {
                current = source + -length
            }
            while (true) {
                source++
                val next = index + 1
                // The running value is narrowed to a byte here, so it wraps modulo 256 in the
                // output.
                bs[index] = current.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string has exactly
                    // length characters.
                    out[0] = String(bs, Charsets.ISO_8859_1)
                    return
                }
                // Reached only when more than one byte is requested. Because the calls in this
                // file request one, nameBytes is not indexed by them.
                current += -table!![source]
                index = next
            }
        }
    }

    /**
     * Created in the init block from a name produced by decodeBytes. SyncCallback reaches it
     * through loggerOf.
     */
    @JvmField
    val logger: Logger

    /**
     * Holds the Int first argument of each geofence entry, in entry order and without duplicates.
     * Entering the same fence twice and then exiting once leaves that id out of the set.
     */
    @JvmField
    val activeFenceIds: LinkedHashSet<Int> = LinkedHashSet()

    /**
     * Built with the same context, service class, API key and this object as both listeners.
     * start() and stop() drive it together with geofencingHandle.
     */
    @JvmField
    val locationHandle: NAOLocationHandle

    @JvmField
    val geofencingHandle: NAOGeofencingHandle

    /**
     * Written only by start() and stop(), and read by isStarted().
     */
    @JvmField
    var started: Boolean = false



    /**
     * Runs after context, sessionStore and activeFenceIds are set, and before lastFix and
     * lastFixTime receive their initializers; nothing in this block reads those two fields.
     */
    init {
        val loggerFactory = OrigoLogger.getLoggerFactory()
        val uptimeMillis = SystemClock.uptimeMillis()
        val loggerArgs = arrayOfNulls<Any>(1)
        decodeBytes("", (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 126, loggerArgs)
        this.logger = loggerFactory.getLogger((loggerArgs[0] as String).intern())
        val keyArgs = arrayOfNulls<Any>(1)
        decodeBytes("", TextUtils.lastIndexOf("", '0', 0, 0) + 128, keyArgs)
        // The API key comes from SdsPreferences, and both handles below receive the same value.
        val apiKey = SdsPreferences.Store.getString((keyArgs[0] as String).intern(), "")
        // getString's result is asserted non-null, so a null from the store aborts construction
        // with an exception before either handle exists.
        this.locationHandle = NAOLocationHandle(this.context, OrigoLocationService::class.java, apiKey!!, this, this)
        this.geofencingHandle = NAOGeofencingHandle(this.context, OrigoLocationService::class.java, apiKey, this, this)
    }

    /**
     * beginSync is called on the store before the SDK is asked to synchronize. SyncCallback later
     * reports the outcome through loggerOf and the store.
     */
    override fun synchronize() {
        val store = this.sessionStore
        store.beginSync()
        // tracker is lateinit, so it is assigned here before the callback is handed to the SDK; a
        // callback arriving with it unset would throw.
        val synchronizing = SyncCallback()
        synchronizing.tracker = this
        // The store's set is copied into an ArrayList because synchronizeData takes a list, so
        // later changes to the set do not alter the request.
        @Suppress("UNCHECKED_CAST")
        val ids = ArrayList<String>(NativeSensor.dispatch(arrayOf<Any?>(store), -803044582, 803044589,
                System.identityHashCode(store)) as Set<String>)
        this.locationHandle.synchronizeData(synchronizing, ids)
        flowState = (flowStep + 23) % 128
    }

    override fun start() {
        flowState = (flowStep + 91) % 128
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val threadTime = SystemClock.currentThreadTimeMillis()
        val messageArgs = arrayOfNulls<Any>(1)
        decodeChars(((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 11553).toChar(),
                26 - KeyEvent.getModifierMetaStateMask().toByte(),
                1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1), messageArgs)
        logger.debug((messageArgs[0] as String).intern())
        // Order matters: synchronization is requested first, then the location handle and the
        // geofencing handle start, and only then is started set. isStarted() therefore stays false
        // if either start throws.
        this.synchronize()
        this.locationHandle.start()
        this.geofencingHandle.start()
        started = true
        val step = flowStep + 5
        flowState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun stop() {
        flowState = (flowStep + 61) % 128
        val messageArgs = arrayOfNulls<Any>(1)
        decodeChars(View.MeasureSpec.getMode(0).toChar(), 29 - ExpandableListView.getPackedPositionGroup(0L),
                64 - (ViewConfiguration.getScrollBarSize() shr 8), messageArgs)
        logger.debug((messageArgs[0] as String).intern())
        val pointLength = PointF.length(0.0f, 0.0f)
        val keyArgs = arrayOfNulls<Any>(1)
        decodeChars((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(), Color.alpha(0) + 15,
                (ViewConfiguration.getEdgeSlop() shr 16) + 93, keyArgs)
        // When this preference is false, beginSync runs before the handles stop. endSync below
        // runs in either case.
        val keepSync = SdsPreferences.Store.getBoolean((keyArgs[0] as String).intern())
        val store = this.sessionStore
        if (!keepSync) {
            flowState = (flowStep + 103) % 128
            store.beginSync()
        }
        // Both handles stop before endSync and before started is cleared, so the store's sync ends
        // only after the SDK has stopped reporting.
        this.locationHandle.stop()
        this.geofencingHandle.stop()
        store.endSync()
        started = false
        // The alert service is shut down only when isServiceRunning() reports it running;
        // otherwise stop() returns after clearing started.
        if (isServiceRunning()) {
            flowStep = (flowState + 97) % 128
            OrigoAlertService.flowState = (OrigoAlertService.flowStep + 65) % 128
            ServiceLauncher.flowState = (ServiceLauncher.flowStep + 97) % 128
            System.currentTimeMillis()
            val stopKey = -1840935735
            ServiceLauncher.Counters.flowState = (ServiceLauncher.Counters.flowStep + 85) % 128
            ServiceLauncher.flowState = (ServiceLauncher.flowStep + 77) % 128
            val launchState = ServiceLauncher.flowState
            val running = ServiceLauncher.running
            val launchStep = launchState + 29
            ServiceLauncher.flowStep = launchStep % 128
            if (launchStep % 2 != 0) {
                throw NullPointerException()
            }
            // compareAndSet lets only one caller switch ServiceLauncher.running from true to
            // false. That caller stops the service, and a caller that finds the flag already false
            // only updates counters.
            if (!running.compareAndSet(true, false)) {
                val counter = ServiceLauncher.Counters.flowStep
                val low = counter and 0x1f
                val high = counter or 0x1f
                ServiceLauncher.Counters.flowState = (((low or high) shl 1) - (high xor low)) % 128
            } else {
                // The service is first stopped through Context.stopService. Then a static method,
                // found by reflection and cached under stopKey, is called with the context, the
                // service class and false.
                val intent = Intent(context, OrigoAlertService::class.java)
                context.stopService(intent)
                try {
                    val args = arrayOf<Any?>(context, OrigoAlertService::class.java, false)
                    val methods = ReflectHelper.methods
                    var method = methods[stopKey]
                    if (method == null) {
                        method = (ReflectHelper.loadClass((ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                23 - TextUtils.getOffsetBefore("", 0), 104 - TextUtils.indexOf("", "")) as Class<*>)
                                .getMethod("", Context::class.java, Class::class.java, Boolean::class.java)
                        methods[stopKey] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                val counter = ServiceLauncher.Counters.flowState
                val low = counter and 0x45
                val mixed = (counter xor 0x45) or low
                ServiceLauncher.Counters.flowStep = ((low and mixed) + (mixed or low)) % 128
            }
            val launchNext = ServiceLauncher.flowState + 113
            ServiceLauncher.flowStep = launchNext % 128
            if (launchNext % 2 != 0) {
                throw NullPointerException()
            }
            val serviceStep = OrigoAlertService.flowStep + 111
            OrigoAlertService.flowState = serviceStep % 128
            if (serviceStep % 2 != 0) {
                val halt = 14 / 0
            }
            flowState = (flowStep + 39) % 128
            return
        }
    }

    /**
     * The last fix built by onLocationChanged. The fence-change and position-change modes compare
     * new updates against it, and while it is null both let updates through.
     */
    @JvmField
    var lastFix: LocationFix2? = null

    /**
     * Bound for the time-throttled mode: a location whose time is at or below it is dropped. It
     * starts at 0, so the first update in that mode is accepted whenever its time is positive.
     */
    @JvmField
    var lastFixTime: Long = 0

    /**
     * Every update is logged with latitude, longitude, altitude, accuracy and time. It becomes a
     * fix only when it has an altitude and the store has a non-empty site name, and then only if
     * the store's current mode does not filter it out.
     */
    override fun onLocationChanged(location: Location) {
        val latitude = location.latitude
        val longitude = location.longitude
        val altitude = location.altitude
        val accuracy = location.accuracy
        val time = location.time
        val builder = StringBuilder(177)
        val uptimeMillis = SystemClock.uptimeMillis()
        val latitudeArgs = arrayOfNulls<Any>(1)
        decodeChars(KeyEvent.getDeadChar(0, 0).toChar(), 29 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                TextUtils.indexOf("", "") + 108, latitudeArgs)
        val builder1 = builder.append((latitudeArgs[0] as String).intern()).append(latitude)
        val longitudeArgs = arrayOfNulls<Any>(1)
        decodeChars((64813 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(), 11 - TextUtils.indexOf("", '0', 0, 0),
                136 - TextUtils.getOffsetBefore("", 0), longitudeArgs)
        val builder2 = builder1.append((longitudeArgs[0] as String).intern()).append(longitude)
        val altitudeArgs = arrayOfNulls<Any>(1)
        decodeChars((ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), TextUtils.lastIndexOf("", '0', 0) + 12,
                148 - (ViewConfiguration.getJumpTapTimeout() shr 16), altitudeArgs)
        val builder3 = builder2.append((altitudeArgs[0] as String).intern()).append(altitude)
        val accuracyArgs = arrayOfNulls<Any>(1)
        decodeChars((-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(), Gravity.getAbsoluteGravity(0, 0) + 11,
                (ViewConfiguration.getTapTimeout() shr 16) + 159, accuracyArgs)
        val builder4 = builder3.append((accuracyArgs[0] as String).intern()).append(accuracy)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val timeArgs = arrayOfNulls<Any>(1)
        decodeChars(((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar(),
                12 - ExpandableListView.getPackedPositionGroup(0L), MotionEvent.axisFromString("") + 171, timeArgs)
        val builder5 = builder4.append((timeArgs[0] as String).intern()).append(time)
        val suffixArgs = arrayOfNulls<Any>(1)
        decodeBytes("", Color.argb(0, 0, 0, 0) + 127, suffixArgs)
        logger.debug(builder5.append((suffixArgs[0] as String).intern()).toString())
        if (location.hasAltitude()) {
            val store = this.sessionStore
            if (store.siteName().length > 0) {
                // The mode string comes from the store through NativeSensor.dispatch. It is
                // matched by hash code first and then by full string equality, so a hash collision
                // alone cannot select a branch. A mode that matches none of the three falls
                // through and reports every update.
                val mode = NativeSensor.dispatch(arrayOf<Any?>(store), 1126269830, -1126269827, System.identityHashCode(store)) as String
                val hashCode = mode.hashCode()
                if (hashCode != -1655672888) {
                    if (hashCode != -859856871) {
                        if (hashCode == -281000688) {
                            val modeArgs = arrayOfNulls<Any>(1)
                            decodeChars(((ViewConfiguration.getScrollDefaultDelay() shr 16) + 17302).toChar(), TextUtils.indexOf("", "", 0, 0) + 12,
                                    182 - (ViewConfiguration.getTapTimeout() shr 16), modeArgs)
                            // Fence-change mode drops the update when the last fix had a fence
                            // list equal to the current snapshot. ArrayList equality depends on
                            // order: leaving fence 1 and re-entering it after fence 2 turns [1, 2]
                            // into [2, 1], which lets the update through.
                            if (mode == (modeArgs[0] as String).intern()) {
                                val fix = this.lastFix
                                if (fix?.fenceIds() != null) {
                                    val fix1 = this.lastFix
                                    if (fix1 != null) {
                                        flowStep = (flowState + 81) % 128
                                        val list = fix1.fenceIds()
                                        if (list != null && list == fenceIds) {
                                            flowStep = (flowState + 99) % 128
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        val modeArgs = arrayOfNulls<Any>(1)
                        decodeChars((TextUtils.getCapsMode("", 0, 0) + 39953).toChar(), (Process.myTid() shr 22) + 16,
                                194 - Gravity.getAbsoluteGravity(0, 0), modeArgs)
                        // Position-change mode drops the update only when both latitude and
                        // longitude exactly equal the last fix's values; the last longitude is
                        // read through LocationFix2.dispatch. Any difference, or no last fix, lets
                        // the update through.
                        if (mode == (modeArgs[0] as String).intern()) {
                            val fix = this.lastFix
                            if (fix != null) {
                                val step = flowStep + 55
                                flowState = step % 128
                                val lastLatitude: Double?
                                if (step % 2 != 0) {
                                    lastLatitude = fix.latitude()
                                    val halt = 0 / 0
                                } else {
                                    lastLatitude = fix.latitude()
                                }
                                if (lastLatitude == location.latitude) {
                                    var lastLongitude: Double? = null
                                    val fix1 = this.lastFix
                                    if (fix1 != null) {
                                        flowState = (flowStep + 47) % 128
                                        lastLongitude = LocationFix2.dispatch(arrayOf<Any?>(fix1), 169718101, -169718100,
                                                System.identityHashCode(fix1)) as Double?
                                    }
                                    if (lastLongitude == location.longitude) {
                                        return
                                    }
                                }
                            }
                        }
                    }
                } else {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val modeArgs = arrayOfNulls<Any>(1)
                    decodeChars((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(), MotionEvent.axisFromString("") + 18,
                            210 - TextUtils.indexOf("", "", 0), modeArgs)
                    // Time-throttled mode drops an update unless its time is after lastFixTime.
                    // When an update is accepted, lastFixTime becomes its time plus an interval
                    // read from preferences, 60000 ms by default. With the default, a fix at
                    // 1,000,000 ms sets the bound to 1,060,000, so an update at 1,030,000 is
                    // dropped and one at 1,060,001 is kept.
                    if (mode == (modeArgs[0] as String).intern()) {
                        flowStep = (flowState + 123) % 128
                        if (location.time <= lastFixTime) {
                            return
                        }
                        flowState = (flowStep + 91) % 128
                        val fixTime = location.time
                        val step = NativeSensor.flowState + 95
                        NativeSensor.flowStep = step % 128
                        val intervalKeyArgs = arrayOfNulls<Any>(1)
                        if (step % 2 == 0) {
                            NativeSensor.decode("", 0 % (ViewConfiguration.getKeyRepeatDelay() * 10), intervalKeyArgs)
                        } else {
                            NativeSensor.decode("", (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1, intervalKeyArgs)
                        }
                        val interval = SdsPreferences.Store.getLongOrDefault(60000L, (intervalKeyArgs[0] as String).intern())
                        NativeSensor.flowState = (NativeSensor.flowStep + 115) % 128
                        lastFixTime = fixTime + interval
                    }
                }
                val latitude1 = location.latitude
                val longitude1 = location.longitude
                val altitude1 = location.altitude
                val accuracy1 = location.accuracy
                val time1 = location.time
                val siteName = store.siteName()
                val list = fenceIds
                // The fix combines the raw location values, a fresh copy of the active fence ids
                // and the store's site name. It becomes lastFix before it is sent, so the next
                // update is compared against it.
                val fix = LocationFix2(latitude1, longitude1, altitude1, accuracy1, time1, list, siteName, null, 1, 2, 128)
                this.lastFix = fix
                store.updateFix(fix)
            }
        }
    }

    /**
     * Returns a new list on every read, so a fix that holds it does not change when fences are
     * entered or exited later.
     */
    val fenceIds: ArrayList<Int>
        get() {
            val list = ArrayList<Int>(activeFenceIds)
            val step = flowState + 109
            flowStep = step % 128
            if (step % 2 == 0) {
                val halt = 4 / 0
            }
            return list
        }

    /**
     * Adds the first argument to the active set, tells the store about the string id, and then
     * logs both together with the updated set; adding an id already in the set leaves the set as
     * it was.
     */
    override fun onEnterGeofence(type: Int, id: String) {
        flowState = (flowStep + 25) % 128
        activeFenceIds.add(type)
        sessionStore.onFenceEntered(id)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val messageArgs = arrayOfNulls<Any>(1)
        decodeBytes("", (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 127, messageArgs)
        logger.debug((messageArgs[0] as String).intern(), type, id, activeFenceIds)
        flowState = (flowStep + 111) % 128
    }

    /**
     * Removes the first argument from the active set, which does nothing if it is absent, and
     * reports the string id to the store before logging.
     */
    override fun onExitGeofence(type: Int, id: String) {
        flowStep = (flowState + 15) % 128
        activeFenceIds.remove(type)
        sessionStore.onFenceExited(id)
        val messageArgs = arrayOfNulls<Any>(1)
        decodeChars((View.MeasureSpec.getMode(0) + 63714).toChar(), 26 - View.combineMeasuredStates(0, 0),
                Process.getGidForName("") + 311, messageArgs)
        logger.debug((messageArgs[0] as String).intern(), type, id, activeFenceIds)
        val step = flowStep + 69
        flowState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Routes to dispatch action 3 because first + second = 3; hash is passed along but does not
     * affect which case runs.
     */
    override fun onEnterSite(id: String) {
        dispatch(-1303149129, 1303149132, System.identityHashCode(this), arrayOf<Any?>(this, id))
    }

    /**
     * Routes to dispatch action 2, the site-exit case, because 59498446 - 59498444 = 2.
     */
    override fun onExitSite(id: String) {
        dispatch(59498446, -59498444, System.identityHashCode(this), arrayOf<Any?>(this, id))
    }

    /**
     * Routes to dispatch action 4, which only logs the status name.
     */
    override fun onLocationStatusChanged(fixStatus: TNAOFIXSTATUS) {
        dispatch(335936916, -335936912, System.identityHashCode(this), arrayOf<Any?>(this, fixStatus))
    }

    /**
     * Logs the SDK code's name and message, then maps the code to an OrigoLocationErrorCodes value
     * through fromNaoError, which takes it wrapped in an argument array, and reports that value to
     * the store.
     */
    override fun onError(code: NAOERRORCODE, name: String) {
        val codeName = code.name
        val builder = StringBuilder(44)
        val prefixArgs = arrayOfNulls<Any>(1)
        decodeBytes("", 127 - KeyEvent.keyCodeFromString(""), prefixArgs)
        val builder1 = builder.append((prefixArgs[0] as String).intern()).append(codeName)
        val separatorArgs = arrayOfNulls<Any>(1)
        decodeChars(((ViewConfiguration.getPressedStateDuration() shr 16) + 35813).toChar(),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3,
                ExpandableListView.getPackedPositionChild(0L) + 294, separatorArgs)
        logger.debug(builder1.append((separatorArgs[0] as String).intern()).append(name).toString())
        val codeArgs = arrayOf<Any?>(code)
        System.currentTimeMillis()
        val errorCode = OrigoLocationErrorCodes.Companion.fromNaoError(codeArgs)
        sessionStore.reportError(errorCode)
        flowStep = (flowState + 83) % 128
    }

    /**
     * Alerts are only logged by name; the store is not told about them.
     */
    override fun onFireNaoAlert(alert: NaoAlert) {
        val alertName = alert.name
        val builder = StringBuilder(32)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val messageArgs = arrayOfNulls<Any>(1)
        decodeChars(KeyEvent.normalizeMetaState(0).toChar(),
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 15,
                TextUtils.indexOf("", "", 0) + 336, messageArgs)
        logger.debug(builder.append((messageArgs[0] as String).intern()).append(alertName).toString())
        val step = flowState + 29
        flowStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Logs and reports the compass-calibration code. Each of the four requires methods reports its
     * own fixed code in the same way.
     */
    override fun requiresCompassCalibration() {
        flowState = (flowStep + 85) % 128
        val messageArgs = arrayOfNulls<Any>(1)
        decodeBytes("", (ViewConfiguration.getEdgeSlop() shr 16) + 127, messageArgs)
        logger.debug((messageArgs[0] as String).intern())
        sessionStore.reportError(OrigoLocationErrorCodes.ORIGO_LOCATION_COMPASS_CALIBRATION_REQUIRED)
        val step = flowStep + 37
        flowState = step % 128
        if (step % 2 != 0) {
            val halt = 70 / 0
        }
    }

    /**
     * Logs and reports the code that asks for Bluetooth LE to be switched on.
     */
    override fun requiresBLEOn() {
        flowState = (flowStep + 85) % 128
        val messageArgs = arrayOfNulls<Any>(1)
        decodeBytes("", (ViewConfiguration.getKeyRepeatDelay() shr 16) + 127, messageArgs)
        logger.debug((messageArgs[0] as String).intern())
        sessionStore.reportError(OrigoLocationErrorCodes.ORIGO_LOCATION_BLE_ON_REQUIRED)
        val step = flowState + 75
        flowStep = step % 128
        if (step % 2 == 0) {
            val halt = 93 / 0
        }
    }

    /**
     * Logs and reports the code that asks for Wi-Fi to be switched on.
     */
    override fun requiresWifiOn() {
        flowState = (flowStep + 89) % 128
        val messageArgs = arrayOfNulls<Any>(1)
        decodeChars((Process.myPid() shr 22).toChar(), 14 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                TextUtils.indexOf("", '0') + 297, messageArgs)
        logger.debug((messageArgs[0] as String).intern())
        sessionStore.reportError(OrigoLocationErrorCodes.ORIGO_LOCATION_WIFI_ON_REQUIRED)
        val step = flowState + 23
        flowStep = step % 128
        if (step % 2 == 0) {
            val halt = 15 / 0
        }
    }

    /**
     * Logs and reports the code that asks for location services to be switched on; the log text is
     * decoded with one of two offsets chosen by the counter's parity.
     */
    override fun requiresLocationOn() {
        val step = flowState + 57
        flowStep = step % 128
        val parity = step % 2
        val store = sessionStore
        val log = logger
        val messageArgs = arrayOfNulls<Any>(1)
        if (parity == 0) {
            decodeBytes("", 28802 - ImageFormat.getBitsPerPixel(0), messageArgs)
        } else {
            decodeBytes("", ImageFormat.getBitsPerPixel(0) + 128, messageArgs)
        }
        log.debug((messageArgs[0] as String).intern())
        store.reportError(OrigoLocationErrorCodes.ORIGO_LOCATION_GPS_ON_REQUIRED)
        flowStep = (flowState + 63) % 128
    }

    /**
     * Asks a static helper, found by reflection and cached under methodKey in
     * ReflectHelper.methods, whether OrigoAlertService is running for this context. Service
     * start-up in dispatch and shutdown in stop() both depend on this answer.
     */
    fun isServiceRunning(): Boolean {
        val methodKey = -354567606
        val step = flowStep + 69
        flowState = step % 128
        val parity = step % 2
        val serviceContext = context
        val running: Boolean
        if (parity == 0) {
            try {
                val args = arrayOf<Any?>(serviceContext, OrigoAlertService::class.java)
                val methods = ReflectHelper.methods
                var method = methods[methodKey]
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    method = (ReflectHelper.loadClass((ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            22 - ImageFormat.getBitsPerPixel(0),
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 103) as Class<*>)
                            .getMethod("", Context::class.java, Class::class.java)
                    methods[methodKey] = method
                }
                // The helper's result is cast to Boolean; any other return type would throw
                // ClassCastException here.
                running = (method as Method).invoke(null, *args) as Boolean
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
        } else {
            try {
                val args = arrayOf<Any?>(serviceContext, OrigoAlertService::class.java)
                val methods = ReflectHelper.methods
                var method = methods[methodKey]
                if (method == null) {
                    method = (ReflectHelper.loadClass((ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            23 - TextUtils.getOffsetBefore("", 0), 104 - (ViewConfiguration.getTapTimeout() shr 16)) as Class<*>)
                            .getMethod("", Context::class.java, Class::class.java)
                    methods[methodKey] = method
                }
                running = (method as Method).invoke(null, *args) as Boolean
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            val halt = 73 / 0
        }
        flowStep = (flowState + 19) % 128
        return running
    }

    /**
     * Callback class for location synchronization.
     */
    class SyncCallback : NAOSyncListener {

        /**
         * Must be set before the SDK calls back; synchronize() assigns it right after constructing
         * the callback.
         */
        lateinit var tracker: LocationTracker

        companion object {
            /**
             * Source for decodeSymbols; it is read only when a name longer than one byte is
             * requested.
             */
            @JvmField
            var cipherBytes: ByteArray? = null

            /**
             * Must stay below the cipherBytes declaration for the same reason as in the outer
             * companion: an initializer that ran afterwards would overwrite what initCipherBytes
             * assigns.
             */
            init {
                initCipherBytes()
            }

            /**
             * Advanced modulo 128 by the two sync callbacks, in the same way as the outer
             * counters.
             */
            @JvmField
            var syncState: Int = 0

            @JvmField
            var syncStep: Int = 1

            /**
             * Key schedule for decryptBlocks. Each entry is passed through a reflective method,
             * and the result must hold at least 18 values because keys[16] and keys[17] are read
             * after the rounds.
             */
            @JvmField
            val blockTable: IntArray? = intArrayOf()

            @JvmStatic
            fun initCipherBytes() {
                cipherBytes = byteArrayOf()
            }

            /**
             * Decodes a method name from the cipher bytes into args[0].
             */
            @JvmStatic
            fun decodeSymbols(startByte: Byte, endValue: Int, skipCount: Short, args: Array<Any?>) {
                // The first byte is startByte + 113, and each later byte adds the next cipherBytes
                // entry.
                var currentByte = startByte + 113
                // sourceIndex is incremented before use, so reading begins at index 4 - 2 *
                // skipCount. Every call here passes 0, so the first read would be cipherBytes[4].
                var sourceIndex = 3 - skipCount * 2
                val doubled = endValue * 2
                // Length is 1 - 2 * endValue. Every call here passes endValue 0, so the result is
                // one byte, lastIndex is 0 and the loop returns before touching cipherBytes.
                val result = ByteArray(1 - doubled)
                val lastIndex = 0 - doubled
                var index = -1
                val table = cipherBytes
                // A null table changes only the starting value; the single-byte calls in this file
                // still finish without reading it.
                if (table == null) {
                    currentByte = sourceIndex + lastIndex
                }
                while (true) {
                    index++
                    sourceIndex++
                    result[index] = currentByte.toByte()
                    if (index == lastIndex) {
                        args[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    currentByte += table!![sourceIndex]
                }
            }

            /**
             * Decrypts 64-bit blocks of the given data with the block table and stores the text in resultArray[0].
             */
            @JvmStatic
            fun decryptBlocks(data: IntArray, originalLength: Int, resultArray: Array<Any?>) {
                // Cache keys for the position-advancing method, the round method and the
                // table-translation method.
                val advanceKey = -675891773
                val roundKey = 2087890440
                val tableKey = -1487668163
                val block = BlockCipher()
                val input = CharArray(4)
                val output = CharArray(data.size * 2)
                var table = blockTable
                // The translated table is computed here and again below; this first result only
                // supplies the length of keys.
                val decoded: IntArray?
                if (table != null) {
                    val tableLength = table.size
                    val values = IntArray(tableLength)
                    for (index in 0 until tableLength) {
                        val value = table[index]
                        val plain: Int
                        try {
                            val args = arrayOf<Any?>(value)
                            val methods = ReflectCache.methods
                            var method = methods[tableKey]
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val loaded = ReflectCache.loadClass((-1 - Process.getGidForName("")).toChar(),
                                        19 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                        TextUtils.indexOf("", "") + 135) as Class<*>
                                val nameArgs = arrayOfNulls<Any>(1)
                                decodeSymbols(1, 0, 0, nameArgs)
                                method = loaded.getMethod(nameArgs[0] as String, Int::class.java)
                                methods[tableKey] = method
                            }
                            plain = (method as Method).invoke(null, *args) as Int
                        } catch (error: Throwable) {
                            throw error.cause ?: error
                        }
                        values[index] = plain
                    }
                    decoded = values
                } else {
                    decoded = table
                }
                val length = decoded!!.size
                val keys = IntArray(length)
                // The second translation of the same table gives the working array that is copied
                // into keys.
                if (table != null) {
                    val tableLength = table.size
                    val copy = IntArray(tableLength)
                    for (index in 0 until tableLength) {
                        val value = table[index]
                        val plain: Int
                        try {
                            val args = arrayOf<Any?>(value)
                            val methods = ReflectCache.methods
                            var method = methods[tableKey]
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val loaderChar = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val loaded = ReflectCache.loadClass(loaderChar, (ViewConfiguration.getScrollBarSize() shr 8) + 18,
                                        136 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)) as Class<*>
                                val nameArgs = arrayOfNulls<Any>(1)
                                decodeSymbols(1, 0, 0, nameArgs)
                                method = loaded.getMethod(nameArgs[0] as String, Int::class.java)
                                methods[tableKey] = method
                            }
                            plain = (method as Method).invoke(null, *args) as Int
                        } catch (error: Throwable) {
                            throw error.cause ?: error
                        }
                        copy[index] = plain
                    }
                    table = copy
                }
                // keys receives exactly length entries, and BlockCipher.reverseKeys is applied to
                // it before the rounds of each block and again after them.
                System.arraycopy(table, 0, keys, 0, length)
                block.position = 0
                // Each iteration consumes data[position] and data[position + 1] as one 64-bit
                // block, so data must have an even length. The advancing call at the end of the
                // iteration moves block.position.
                while (block.position < data.size) {
                    var position = block.position
                    val first = data[position]
                    // Each 32-bit word is split into its high and low 16-bit halves, and the
                    // halves are then joined back into left and right. For the word 0x00120034,
                    // the halves are 0x0012 and 0x0034, and left becomes 0x00120034 again.
                    val firstHigh = (first shr 16).toChar()
                    input[0] = firstHigh
                    val firstLow = first.toChar()
                    input[1] = firstLow
                    position++
                    val second = data[position]
                    val secondHigh = (second shr 16).toChar()
                    input[2] = secondHigh
                    val secondLow = second.toChar()
                    input[3] = secondLow
                    block.left = (firstHigh.code shl 16) + firstLow.code
                    block.right = (secondHigh.code shl 16) + secondLow.code
                    BlockCipher.reverseKeys(keys)
                    // Sixteen Feistel rounds. In each round, left is XORed with the round key and
                    // passed through BlockCipher.mix; the reflective round method turns that into
                    // the new right half, while the old right half becomes left.
                    for (round in 0 until 16) {
                        block.left = block.left xor keys[round]
                        val mixed = BlockCipher.mix(block.left)
                        val next: Int
                        try {
                            val args = arrayOf<Any?>(block, mixed, block, block)
                            val methods = ReflectCache.methods
                            var method = methods[roundKey]
                            if (method == null) {
                                val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                                val loaded = ReflectCache.loadClass((19368 - (Process.myTid() shr 22)).toChar(),
                                        21 - (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1),
                                        814 - View.resolveSize(0, 0)) as Class<*>
                                val nameArgs = arrayOfNulls<Any>(1)
                                decodeSymbols(3, 0, 0, nameArgs)
                                method = loaded.getMethod(nameArgs[0] as String, Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                methods[roundKey] = method
                            }
                            next = (method as Method).invoke(null, *args) as Int
                        } catch (error: Throwable) {
                            throw error.cause ?: error
                        }
                        block.left = block.right
                        block.right = next
                    }
                    // After the last round, the halves are swapped back and whitened with keys[16]
                    // and keys[17], then split into four chars.
                    val left = block.left
                    val swapped = block.right
                    block.left = swapped
                    block.right = left
                    val newRight = left xor keys[16]
                    block.right = newRight
                    val newLeft = swapped xor keys[17]
                    block.left = newLeft
                    input[0] = (newLeft ushr 16).toChar()
                    input[1] = newLeft.toChar()
                    input[2] = (newRight ushr 16).toChar()
                    input[3] = newRight.toChar()
                    BlockCipher.reverseKeys(keys)
                    // The block at position p writes chars 2p to 2p + 3 of output, four 16-bit
                    // chars per two ints, which is why output holds twice as many chars as data
                    // has ints.
                    val offset = block.position * 2
                    output[offset] = input[0]
                    output[offset + 1] = input[1]
                    output[offset + 2] = input[2]
                    output[offset + 3] = input[3]
                    try {
                        val args = arrayOf<Any?>(block, block)
                        val methods = ReflectCache.methods
                        var method = methods[advanceKey]
                        if (method == null) {
                            val loaded = ReflectCache.loadClass((19498 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 18,
                                    853 - KeyEvent.getDeadChar(0, 0)) as Class<*>
                            val nameArgs = arrayOfNulls<Any>(1)
                            decodeSymbols(0, 0, 0, nameArgs)
                            method = loaded.getMethod(nameArgs[0] as String, Any::class.java, Any::class.java)
                            methods[advanceKey] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                }
                // Only the first originalLength chars form the result, so any padding in the last
                // block is dropped; originalLength must not exceed data.size * 2.
                resultArray[0] = String(output, 0, originalLength)
            }
        }

        /**
         * Logs a decrypted message through the tracker's logger, then runs a store operation
         * through NativeSensor.dispatch and ignores its return value.
         */
        override fun onSynchronizationSuccess() {
            syncState = (syncStep + 21) % 128
            val owner = tracker
            val logger = LocationTracker.loggerOf(owner)
            val encoded = intArrayOf()
            val messageArgs = arrayOfNulls<Any>(1)
            decryptBlocks(encoded, 24 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), messageArgs)
            logger.debug((messageArgs[0] as String).intern())
            val store = owner.sessionStore
            val step = LocationTracker.flowStep + 79
            LocationTracker.flowState = step % 128
            if (step % 2 != 0) {
                val halt = 43 / 0
            }
            NativeSensor.dispatch(arrayOf<Any?>(store), 605991172, -605991158, System.identityHashCode(store))
            val next = syncStep + 29
            syncState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Logs a decrypted message together with the SDK code and text, then maps the code through
         * fromNaoError and reports it to the store, as onError does.
         */
        override fun onSynchronizationFailure(code: NAOERRORCODE, message: String) {
            syncStep = (syncState + 33) % 128
            val owner = tracker
            val logger = LocationTracker.loggerOf(owner)
            val encoded = intArrayOf()
            val messageArgs = arrayOfNulls<Any>(1)
            decryptBlocks(encoded, 34 - (ViewConfiguration.getWindowTouchSlop() shr 8), messageArgs)
            logger.debug((messageArgs[0] as String).intern(), code, message)
            val store = owner.sessionStore
            val step = LocationTracker.flowStep + 79
            LocationTracker.flowState = step % 128
            if (step % 2 != 0) {
                val halt = 43 / 0
            }
            val codeArgs = arrayOf<Any?>(code)
            System.currentTimeMillis()
            store.reportError(OrigoLocationErrorCodes.Companion.fromNaoError(codeArgs))
            val next = syncStep + 27
            syncState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}
