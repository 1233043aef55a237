/*
 * Implements the Room database MelSdsDatabase. It builds the invalidation tracker and the SQLite
 * open helper, hands out one shared SdsDaoImpl, and returns an empty list from i, an empty set
 * from n and a converter map from p. Every table name, schema statement, column name and hash it
 * needs is produced at run time by decode routines in the two companion objects, each of which
 * writes its result into a one-element out array. The helper methods those routines call are
 * resolved reflectively through ReflectCache and cached under fixed integer keys. The nested
 * OpenHelperDelegate passes decoded statements to the database and validates the single table
 * against a decoded TableInfo, while static counters in both companions advance modulo 128 on
 * nearly every call.
 */
package com.selbevia.origo.analytics.data.sds.roomdb

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import com.assaabloy.mobilekeys.api.analytics.encoding.util.CipherMath
import com.decoding.core.DecodeState
import com.decoding.core.IndexCounter
import com.decoding.core.reflect.ReflectCache
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Collections
import analytics.sds.store.SdsDao
import analytics.sds.store.SdsDaoImpl
import androidx.room.InvalidationTracker

/**
 * Extends MelSdsDatabase with the tracker, open helper and DAO wiring. The DAO is created lazily
 * and then kept for the life of this instance, and all string data comes from the companion
 * decoders.
 */
class MelSdsDatabase_Impl : MelSdsDatabase() {
    @Volatile
    @JvmField
    var sdsDao: SdsDaoImpl? = null

    /**
     * Builds a tracker with no shadow tables and no views that observes exactly one table, whose
     * name is produced by decodeString. Both maps are empty with capacity 0, so only the decoded
     * name is tracked.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTables = HashMap<String, String>(0)
        val viewTables = HashMap<String, MutableSet<String>>(0)
        // getTouchSlop() shr 8 is 0 for any slop below 256, so the length is 6. The shift byte is
        // 31 plus the top byte of the maximum drawing cache size.
        val tableLength = (ViewConfiguration.getTouchSlop() shr 8) + 6
        val tableShift = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 31).toByte()
        val tableOut = arrayOfNulls<Any>(1)
        // decodeString either throws or ends by storing a String in tableOut[0], so the cast on
        // the next line relies on that slot being filled.
        decodeString(tableLength, tableShift, "", tableOut)
        // intern() returns the canonical String instance, and the spread below passes it as the
        // single vararg table name.
        val tableNames = arrayOf((tableOut[0] as String).intern())
        val tracker = InvalidationTracker(this, shadowTables, viewTables, *tableNames)
        val step = pathStep + 37
        pathState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return tracker
    }

    /**
     * Creates the SQLite open helper. A RoomOpenHelper wrapping a new OpenHelperDelegate and two
     * decoded hashes becomes the callback of a SupportSQLiteOpenHelper.Configuration, and the
     * value config.c.b returns for that configuration is handed back.
     */
    override fun h(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = OpenHelperDelegate(this)
        // getKeyRepeatTimeout() shr 16 is 0 for any timeout below 65536, which gives
        // identityLength 32.
        val identityLength = 32 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The sign of elapsedRealtime (-1, 0 or 1) is subtracted from 46. A positive clock reading
        // therefore gives shift 45.
        val identityShift = (46 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toByte()
        val identityOut = arrayOfNulls<Any>(1)
        decodeString(identityLength, identityShift, "", identityOut)
        val identityHash = (identityOut[0] as String).intern()
        // TextUtils.indexOf of an empty string within an empty string returns 0, so the legacy
        // shift is exactly 85.
        val legacyLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 32
        val legacyShift = (TextUtils.indexOf("", "") + 85).toByte()
        val legacyOut = arrayOfNulls<Any>(1)
        decodeString(legacyLength, legacyShift, "", legacyOut)
        val legacyHash = (legacyOut[0] as String).intern()
        // Both hashes must be decoded before this line because RoomOpenHelper receives them as
        // constructor arguments. The delegate built above is its callback.
        val openHelper = RoomOpenHelper(config, delegate, identityHash, legacyHash)
        val context: Context = config.a
        val name = config.b
        // The context is read from config.a and the name from config.b. The two trailing boolean
        // flags of the Configuration are both passed as false.
        val configuration = SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false)
        val helper = config.c.b(configuration)
        pathState = (pathStep + 5) % 128
        return helper
    }

    /**
     * Delegates to dispatch with mask 1340529411 and offset -1340529409. Because dispatch's
     * selector reduces to mask + offset, which is 2 here, the result is always the empty list from
     * that branch, whatever the identity hash is.
     */
    override fun i(map: LinkedHashMap<*, *>): List<*> {
        return dispatch(arrayOf(this, map), 1340529411, -1340529409, System.identityHashCode(this)) as List<*>
    }

    /**
     * Returns a new, empty, mutable set on every call. The only side effect is the path counter
     * update.
     */
    override fun n(): Set<Class<Any>> {
        val specs = HashSet<Class<Any>>()
        pathState = (pathStep + 9) % 128
        return specs
    }

    /**
     * The selector is 108316678 + (-108316677) = 1, so dispatch returns a fresh map whose only
     * entry maps SdsDao::class.java to an empty list.
     */
    override fun p(): Map<Class<*>, List<Class<*>>> {
        return dispatch(arrayOf(this), 108316678, -108316677, System.identityHashCode(this)) as Map<Class<*>, List<Class<*>>>
    }

    /**
     * Double-checked lazy creation. The unsynchronized read serves later calls without locking,
     * and the second null check inside synchronized(this) stops two racing threads from both
     * constructing SdsDaoImpl. Every caller therefore gets the same instance.
     */
    override fun getSdsDao(): SdsDao {
        if (this.sdsDao != null) {
            return this.sdsDao!!
        }
        val dao = synchronized(this) {
            if (this.sdsDao == null) {
                this.sdsDao = SdsDaoImpl(this)
            }
            this.sdsDao
        }
        // dao cannot be null at this point because the synchronized block assigns the field
        // whenever it is null and then reads it back.
        return dao!!
    }

    /**
     * Callback given to RoomOpenHelper, with the value 1 passed to the Delegate constructor. It
     * holds the database instance so that c and d can reach it, and its companion carries its own
     * decoders and counters.
     */
    class OpenHelperDelegate(private val database: MelSdsDatabase_Impl) : RoomOpenHelper.Delegate(1) {

        /**
         * Decodes three strings in order, one with decodeWide and two with decodeText, and passes
         * each interned result to db.j immediately after it is decoded. The order of the three
         * calls is the order the strings reach the database.
         */
        override fun a(db: FrameworkSQLiteDatabase) {
            flowState = (flowStep + 109) % 128
            val firstSeed = Color.red(0).toChar()
            // TextUtils.indexOf of '0' in an empty string is -1, so firstLength is 207. firstStart
            // is 0 and firstSeed is Color.red(0), which is also 0.
            val firstLength = TextUtils.indexOf("", '0', 0) + 208
            val firstStart = TextUtils.indexOf("", "", 0, 0)
            val firstOut = arrayOfNulls<Any>(1)
            decodeWide(firstSeed, firstLength, firstStart, firstOut)
            db.j((firstOut[0] as String).intern())
            val secondLength = 88 - TextUtils.getOffsetBefore("", 0)
            // indexOf of '0' in an empty range returns -1, so the second shift is 115 - (-1) =
            // 116.
            val secondShift = (115 - TextUtils.indexOf("", '0', 0, 0)).toByte()
            val secondOut = arrayOfNulls<Any>(1)
            decodeText(secondLength, secondShift, "", secondOut)
            db.j((secondOut[0] as String).intern())
            // lastIndexOf of '0' in an empty string is -1, giving length 106. On the next line the
            // shift is 104 - (-1) = 105.
            val thirdLength = TextUtils.lastIndexOf("", '0') + 107
            val thirdShift = (104 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte()
            val thirdOut = arrayOfNulls<Any>(1)
            decodeText(thirdLength, thirdShift, "", thirdOut)
            db.j((thirdOut[0] as String).intern())
            flowStep = (flowState + 63) % 128
        }

        /**
         * Decodes one string with decodeText and passes it to target.j. The args array only
         * carries db so that element 1 can be cast to SupportSQLiteDatabase. The method also
         * advances both the delegate flow counters and the outer path counters.
         */
        override fun b(db: FrameworkSQLiteDatabase) {
            val args = arrayOf<Any?>(this, db)
            System.identityHashCode(this)
            val target = args[1] as SupportSQLiteDatabase
            flowStep = (flowState + 79) % 128
            val dropLength = Process.getGidForName("") + 30
            // Color.green(0) is 0, so the shift used for this decode is 26.
            val dropShift = (26 - Color.green(0)).toByte()
            val dropOut = arrayOfNulls<Any>(1)
            decodeText(dropLength, dropShift, "", dropOut)
            target.j((dropOut[0] as String).intern())
            MelSdsDatabase_Impl.pathState = (MelSdsDatabase_Impl.pathStep + 95) % 128
            MelSdsDatabase_Impl.pathStep = (MelSdsDatabase_Impl.pathState + 65) % 128
        }

        /**
         * Forwards to MelSdsDatabase_Impl.onCreated with the held database. onCreated, further
         * down, only advances the outer path counters.
         */
        override fun c() {
            val step = flowState + 103
            flowStep = step % 128
            val parity = step % 2
            val impl = database
            if (parity == 0) {
                MelSdsDatabase_Impl.onCreated(impl)
                throw NullPointerException()
            }
            MelSdsDatabase_Impl.onCreated(impl)
        }

        /**
         * Passes the value j7.a_2 returns for db to database.t. It then runs dispatch and checks
         * whether the result is non-null, updating the outer path counters between steps.
         */
        override fun d(db: FrameworkSQLiteDatabase) {
            MelSdsDatabase_Impl.pathState = (MelSdsDatabase_Impl.pathStep + 117) % 128
            val step = MelSdsDatabase_Impl.pathStep + 23
            MelSdsDatabase_Impl.pathState = step % 128
            if (step % 2 != 0) {
                19 / 0
            }
            MelSdsDatabase_Impl.pathState = (MelSdsDatabase_Impl.pathStep + 81) % 128
            val connection = j7.a_2(db)
            database.t(connection)
            MelSdsDatabase_Impl.pathState = (MelSdsDatabase_Impl.pathStep + 97) % 128
            // mask + offset is -1750809000 + 1750809000 = 0, so dispatch takes its default branch
            // and returns null. The timestamp passed as hash has no effect on the selector.
            if (MelSdsDatabase_Impl.dispatch(
                    arrayOf<Any?>(database),
                    -1750809000,
                    1750809000,
                    System.currentTimeMillis().toInt(),
                ) as List<*>? != null
            ) {
                val next = flowState + 1
                flowStep = next % 128
                if (next % 2 == 0) {
                    MelSdsDatabase_Impl.pathState = (MelSdsDatabase_Impl.pathStep + 45) % 128
                    throw NullPointerException()
                }
                MelSdsDatabase_Impl.pathState = (MelSdsDatabase_Impl.pathStep + 45) % 128
                throw NullPointerException()
            }
        }

        /**
         * Only advances the delegate's flow counters. db is not touched.
         */
        override fun e(db: FrameworkSQLiteDatabase) {
            val step = flowStep + 111
            flowState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Calls Room's dropFtsSyncTriggers on db between two flow counter updates.
         */
        override fun f(db: FrameworkSQLiteDatabase) {
            flowStep = (flowState + 119) % 128
            dropFtsSyncTriggers(db)
            val step = flowStep + 39
            flowState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Builds the expected schema of one table with four NOT NULL columns and no foreign keys
         * or indices. It reads the table present in db through TableInfo.a and compares the two
         * with equals. A match yields ValidationResult(true, null); a mismatch yields false with a
         * message made of two decoded fragments, the expected TableInfo and the found one.
         */
        override fun g(db: FrameworkSQLiteDatabase): RoomOpenHelper.ValidationResult {
            // Capacity 4 matches the four columns added below. Each map key is a decoded string,
            // so if two keys decoded to the same text the later put would replace the earlier
            // column.
            val columns = HashMap<String, TableInfo.Column>(4)

            val firstKeySeed = Color.red(0).toChar()
            // MeasureSpec.getMode(0) and getSize(0) are both 0, so the key is decoded from 9
            // characters starting at wide index 207 with seed 0.
            val firstKeyLength = 9 - View.MeasureSpec.getMode(0)
            val firstKeyStart = 207 - View.MeasureSpec.getSize(0)
            val firstKeyOut = arrayOfNulls<Any>(1)
            decodeWide(firstKeySeed, firstKeyLength, firstKeyStart, firstKeyOut)
            val firstKey = (firstKeyOut[0] as String).intern()
            // resolveSize(0, 0) and resolveSizeAndState(0, 0, 0) are 0, and indexOf("", "") is 0.
            // The name is therefore decoded with the same seed, length and start as the key, so
            // both produce the same string.
            val firstNameSeed = View.resolveSize(0, 0).toChar()
            val firstNameLength = 9 - TextUtils.indexOf("", "")
            val firstNameStart = View.resolveSizeAndState(0, 0, 0) + 207
            val firstNameOut = arrayOfNulls<Any>(1)
            decodeWide(firstNameSeed, firstNameLength, firstNameStart, firstNameOut)
            val firstName = (firstNameOut[0] as String).intern()
            val complexToFloat = TypedValue.complexToFloat(0)
            // complexToFloat(0) is 0.0, so the sign term is 0 and the type seed stays 44451.
            val firstTypeSeed = (44451 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
            val maxVolume = AudioTrack.getMaxVolume()
            // AudioTrack.getMaxVolume() is positive, so 1 is subtracted and the type is 4
            // characters long.
            val firstTypeLength = 5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val firstTypeStart = 216 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val firstTypeOut = arrayOfNulls<Any>(1)
            decodeWide(firstTypeSeed, firstTypeLength, firstTypeStart, firstTypeOut)
            val firstType = (firstTypeOut[0] as String).intern()
            // TableInfo.Column arguments are name, type, notNull = true, primary-key position 0
            // (not part of the key), no default value and created-from marker 1.
            columns.put(firstKey, TableInfo.Column(firstName, firstType, true, 0, null, 1))

            val secondKeyLength = TextUtils.indexOf("", '0', 0) + 17
            val secondKeyShift = (KeyEvent.getModifierMetaStateMask().toByte() + 50).toByte()
            val secondKeyOut = arrayOfNulls<Any>(1)
            decodeText(secondKeyLength, secondKeyShift, "", secondKeyOut)
            val secondKey = (secondKeyOut[0] as String).intern()
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            // Group 0 packs to position 0, so the sign term is 0 and the name length stays 16.
            val secondNameLength = 16 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            val secondNameShift = (TextUtils.indexOf("", "", 0) + 49).toByte()
            val secondNameOut = arrayOfNulls<Any>(1)
            decodeText(secondNameLength, secondNameShift, "", secondNameOut)
            val secondName = (secondNameOut[0] as String).intern()
            val packedPositionAgain = ExpandableListView.getPackedPositionForGroup(0)
            val secondTypeSeed = ((if (packedPositionAgain < 0L) -1 else if (packedPositionAgain == 0L) 0 else 1) + 44451).toChar()
            val maxVolumeAgain = AudioTrack.getMaxVolume()
            val secondTypeLength = 5 - (if (maxVolumeAgain > 0.0f) 1 else if (maxVolumeAgain == 0.0f) 0 else -1)
            val secondTypeStart = 216 - Color.argb(0, 0, 0, 0)
            val secondTypeOut = arrayOfNulls<Any>(1)
            decodeWide(secondTypeSeed, secondTypeLength, secondTypeStart, secondTypeOut)
            val secondType = (secondTypeOut[0] as String).intern()
            columns.put(secondKey, TableInfo.Column(secondName, secondType, true, 0, null, 1))

            val elapsedCpuTime = Process.getElapsedCpuTime()
            // The sign of the elapsed CPU time is added, so a positive CPU time gives key length
            // 23.
            val thirdKeyLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 22
            val thirdKeyShift = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 100).toByte()
            val thirdKeyOut = arrayOfNulls<Any>(1)
            decodeText(thirdKeyLength, thirdKeyShift, "", thirdKeyOut)
            val thirdKey = (thirdKeyOut[0] as String).intern()
            val thirdNameLength = 23 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val thirdNameShift = (100 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte()
            val thirdNameOut = arrayOfNulls<Any>(1)
            decodeText(thirdNameLength, thirdNameShift, "", thirdNameOut)
            val thirdName = (thirdNameOut[0] as String).intern()
            val thirdTypeLength = 7 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val thirdTypeShift = (104 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte()
            val thirdTypeOut = arrayOfNulls<Any>(1)
            decodeText(thirdTypeLength, thirdTypeShift, "", thirdTypeOut)
            val thirdType = (thirdTypeOut[0] as String).intern()
            // Primary-key position 1 makes this third column the table's only primary-key column.
            // The other three columns use 0.
            columns.put(thirdKey, TableInfo.Column(thirdName, thirdType, true, 1, null, 1))

            val fourthKeyLength = 7 - Process.getGidForName("")
            val fourthKeyShift = (Color.green(0) + 76).toByte()
            val fourthKeyOut = arrayOfNulls<Any>(1)
            decodeText(fourthKeyLength, fourthKeyShift, "", fourthKeyOut)
            val fourthKey = (fourthKeyOut[0] as String).intern()
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an Int. The
            // length is therefore -16777208 + 16777216 = 8.
            val fourthNameLength = -16777208 - Color.rgb(0, 0, 0)
            val elapsedCpuTimeAgain = Process.getElapsedCpuTime()
            val fourthNameShift = (77 - (if (elapsedCpuTimeAgain < 0L) -1 else if (elapsedCpuTimeAgain == 0L) 0 else 1)).toByte()
            val fourthNameOut = arrayOfNulls<Any>(1)
            decodeText(fourthNameLength, fourthNameShift, "", fourthNameOut)
            val fourthName = (fourthNameOut[0] as String).intern()
            val fourthTypeSeed = (44450 - ImageFormat.getBitsPerPixel(0)).toChar()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val fourthTypeLength = 5 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
            val fourthTypeStart = KeyEvent.getDeadChar(0, 0) + 216
            val fourthTypeOut = arrayOfNulls<Any>(1)
            decodeWide(fourthTypeSeed, fourthTypeLength, fourthTypeStart, fourthTypeOut)
            val fourthType = (fourthTypeOut[0] as String).intern()
            columns.put(fourthKey, TableInfo.Column(fourthName, fourthType, true, 0, null, 1))

            // No foreign keys and no indices are expected, and both sets are created empty with
            // capacity 0.
            val foreignKeys = HashSet<TableInfo.ForeignKey>(0)
            val indices = HashSet<TableInfo.Index>(0)
            val tableSeed = KeyEvent.getDeadChar(0, 0).toChar()
            val tableLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6
            val tableStart = 219 - TextUtils.lastIndexOf("", '0', 0, 0)
            val tableOut = arrayOfNulls<Any>(1)
            decodeWide(tableSeed, tableLength, tableStart, tableOut)
            val tableName = (tableOut[0] as String).intern()
            // The expected table name comes from wide start 219 - (-1) = 220 with length 6. The
            // name read from db below uses start -1 + 221 = 220 and length 6 as well, so both
            // decodes use the same position.
            val expected = TableInfo(tableName, columns, foreignKeys, indices)
            val readSeed = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
            val readLength = KeyEvent.getDeadChar(0, 0) + 6
            val readStart = TextUtils.indexOf("", '0', 0, 0) + 221
            val readOut = arrayOfNulls<Any>(1)
            decodeWide(readSeed, readLength, readStart, readOut)
            // TableInfo.a receives db and the decoded table name, and its result is the table
            // compared against expected.
            val existing = TableInfo.a(db, (readOut[0] as String).intern())
            // On a mismatch the message is assembled as a decoded fragment, the expected
            // TableInfo, a second fragment and the found TableInfo, each appended through
            // StringBuilder.
            if (!expected.equals(existing)) {
                val builder = StringBuilder()
                val expectedSeed = Color.red(0).toChar()
                // MotionEvent.axisFromString returns -1 for an unknown label, so the length is 73.
                // With a positive maximum volume the start becomes 226.
                val expectedLength = 72 - MotionEvent.axisFromString("")
                val maxVolumeMessage = AudioTrack.getMaxVolume()
                val expectedStart = 227 - (if (maxVolumeMessage > 0.0f) 1 else if (maxVolumeMessage == 0.0f) 0 else -1)
                val expectedOut = arrayOfNulls<Any>(1)
                decodeWide(expectedSeed, expectedLength, expectedStart, expectedOut)
                val withExpected = builder.append((expectedOut[0] as String).intern()).append(expected)
                val foundLength = 9 - (KeyEvent.getMaxKeyCode() shr 16)
                val foundShift = ((ViewConfiguration.getTapTimeout() shr 16) + 65).toByte()
                val foundOut = arrayOfNulls<Any>(1)
                decodeText(foundLength, foundShift, "", foundOut)
                val message = withExpected.append((foundOut[0] as String).intern()).append(existing).toString()
                val result = RoomOpenHelper.ValidationResult(false, message)
                val step = flowStep + 75
                flowState = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }
            // Reached only when the two TableInfo objects are equal, so the result carries no
            // message.
            return RoomOpenHelper.ValidationResult(true, null)
        }

        companion object {
            /**
             * Byte source for decodeMethodName. Index 2 supplies the offset for the mix method's
             * name, and further entries are subtracted one per byte when a name is longer than one
             * byte.
             */
            @JvmField
            var nameBytes: ByteArray? = null

            /**
             * Shared by decodeWide and decodeText. Each update takes the partner counter plus a
             * constant modulo 128, so the value stays within 0..127, and its parity chooses
             * between branches.
             */
            @JvmField
            var cipherState: Int = 0

            /**
             * Partner of cipherState. It starts at 1 and is only ever assigned (cipherState +
             * constant) % 128.
             */
            @JvmField
            var cipherStep: Int = 0

            /**
             * Advanced by the delegate callbacks with the same modulo-128 pattern. It starts at 0.
             */
            @JvmField
            var flowState: Int = 0

            /**
             * Partner of flowState. It starts at 1 and is written by a, b, c, e, f, g and d's
             * inner branch.
             */
            @JvmField
            var flowStep: Int = 0

            /**
             * Encoded table read by decodeWide at start + index for each output character.
             */
            @JvmField
            val wideAlphabet: CharArray

            /**
             * Passed unchanged as the third argument to the mix method for every character
             * decodeWide produces.
             */
            @JvmField
            val wideKey: Long

            /**
             * Grid source for decodeText. Each entry is mapped through the reflective char method
             * before use, and the stored array itself is left unchanged.
             */
            @JvmField
            val textAlphabet: CharArray

            /**
             * Mapped through the same char method, its resulting code is the grid width used to
             * turn a row and column into a table index.
             */
            @JvmField
            val textAlphabetKey: Char

            /**
             * nameBytes is set first because decodeMethodName reads it during method resolution.
             * The counters begin at 0 and 1, and the tables and key follow.
             */
            init {
                initNameBytes()
                cipherState = 0
                cipherStep = 1
                flowState = 0
                flowStep = 1
                wideAlphabet = charArrayOf()
                wideKey = 8600932373006331552L
                textAlphabet = charArrayOf()
                textAlphabetKey = '\ue216'
            }

            // Decodes `length` characters from the wide alphabet starting at `start` into out[0].
            @JvmStatic
            fun decodeWide(seed: Char, length: Int, start: Int, out: Array<Any?>) {
                // Fixed keys under which the resolved mix, lookup and advance methods are stored
                // in ReflectCache.cache. Any other code using the same key value shares the cached
                // Method.
                val mixMethodKey = 423834831
                val lookupMethodKey = -1038763767
                val advanceMethodKey = 1025659173
                // counter holds the loop index. Within both loops it is moved only by the
                // reflectively invoked advance method, which receives the counter twice, so both
                // loops rely on that method increasing counter.index in order to end.
                val counter = IndexCounter()
                val values = LongArray(length)
                counter.index = 0
                // First pass. For each index below length it looks up the encoded character, mixes
                // it and stores the resulting Long in values.
                while (true) {
                    val index = counter.index
                    if (index >= length) {
                        // Second pass. Each stored Long is narrowed to Int and then to Char,
                        // keeping its low 16 bits, so a value of 0x10041 becomes char code 0x41.
                        val chars = CharArray(length)
                        counter.index = 0
                        cipherStep = (cipherState + 43) % 128
                        while (true) {
                            val position = counter.index
                            if (position >= length) {
                                // Written only after every character has been filled. A length of
                                // 0 skips both loops and stores an empty String without any
                                // reflective call.
                                out[0] = String(chars)
                                return
                            }
                            val step = cipherStep + 95
                            cipherState = step % 128
                            if (step % 2 != 0) {
                                chars[position] = values[position].toInt().toChar()
                                try {
                                    val arguments = arrayOf<Any?>(counter, counter)
                                    val cache = ReflectCache.cache
                                    // Resolution happens once per key. The owning class comes from
                                    // ReflectCache.resolveClass and the name from
                                    // decodeMethodName, and the Method is cached so later
                                    // characters skip the lookup.
                                    var method = cache.get(advanceMethodKey)
                                    if (method == null) {
                                        val classSeed = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 3345).toChar()
                                        val elapsedRealtime = SystemClock.elapsedRealtime()
                                        val owner = ReflectCache.resolveClass(
                                            classSeed,
                                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 17,
                                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 579,
                                        ) as Class<*>
                                        val nameStart: Byte = 0
                                        val nameShift: Byte = nameStart
                                        val name = arrayOfNulls<Any>(1)
                                        decodeMethodName(nameStart, nameShift.toShort(), (nameShift.toInt() or 8).toShort(), name)
                                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                        cache.put(advanceMethodKey, method)
                                    }
                                    (method as Method).invoke(null, *arguments)
                                } catch (e: Throwable) {
                                    // Method.invoke wraps the target's exception in
                                    // InvocationTargetException, so rethrowing its cause surfaces
                                    // the original. Failures without a cause, such as lookup
                                    // errors, are rethrown unchanged.
                                    throw e.cause ?: e
                                }
                                82 / 0
                                continue
                            }
                            chars[position] = values[position].toInt().toChar()
                            try {
                                val arguments = arrayOf<Any?>(counter, counter)
                                val cache = ReflectCache.cache
                                var method = cache.get(advanceMethodKey)
                                if (method == null) {
                                    val classSeed = (Color.green(0) + 3345).toChar()
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    val minVolume = AudioTrack.getMinVolume()
                                    val owner = ReflectCache.resolveClass(
                                        classSeed,
                                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 18,
                                        579 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    ) as Class<*>
                                    val nameStart: Byte = 0
                                    val nameShift: Byte = nameStart
                                    val name = arrayOfNulls<Any>(1)
                                    decodeMethodName(nameStart, nameShift.toShort(), (nameShift.toInt() or 8).toShort(), name)
                                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    cache.put(advanceMethodKey, method)
                                }
                                (method as Method).invoke(null, *arguments)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                    val step = cipherStep + 99
                    cipherState = step % 128
                    val parity = step % 2
                    // Primitive Class objects for the getMethod signatures. The mix method takes
                    // (long, long, long, int) and the lookup method takes a single int.
                    val longType = Long::class.javaPrimitiveType!!
                    val key = nameBytes
                    val table = wideAlphabet
                    val intType = Int::class.javaPrimitiveType!!
                    if (parity != 0) {
                        val encoded = table[start shl index]
                        val cache = ReflectCache.cache
                        val lookedUp = try {
                            // The lookup method receives the encoded character's code as an Int,
                            // and its result is cast to Long.
                            val arguments = arrayOf<Any?>(encoded.code)
                            var method = cache.get(lookupMethodKey)
                            if (method == null) {
                                val classSeed = (5215 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val owner = ReflectCache.resolveClass(
                                    classSeed,
                                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 19,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 411,
                                ) as Class<*>
                                val nameStart: Byte = 0
                                val nameShift: Byte = nameStart
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(nameStart, nameShift.toShort(), nameShift.toShort(), name)
                                method = owner.getMethod(name[0] as String, intType)
                                cache.put(lookupMethodKey, method)
                            }
                            (method as Method).invoke(null, *arguments) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The mix method gets the looked-up value, the current index, wideKey and
                        // the seed's code. The same encoded character can therefore produce
                        // different output at different positions or with a different seed.
                        val current = counter.index.toLong()
                        val mixKey = wideKey
                        val mixed = try {
                            val arguments = arrayOf<Any?>(lookedUp, current, mixKey, seed.code)
                            var method = cache.get(mixMethodKey)
                            if (method == null) {
                                val owner = ReflectCache.resolveClass(
                                    Color.red(0).toChar(),
                                    ((Process.getThreadPriority(0) + 20) shr 6) + 19,
                                    466 - TextUtils.getTrimmedLength(""),
                                ) as Class<*>
                                val nameStart: Byte = 0
                                // The mix method's name offset is nameBytes[2], so nameBytes needs
                                // at least three bytes when this lookup first runs.
                                val nameOffset = key!![2]
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(nameStart, nameStart.toShort(), nameOffset.toShort(), name)
                                method = owner.getMethod(name[0] as String, longType, longType, longType, intType)
                                cache.put(mixMethodKey, method)
                            }
                            (method as Method).invoke(null, *arguments) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[index] = mixed
                        try {
                            val arguments = arrayOf<Any?>(counter, counter)
                            var method = cache.get(advanceMethodKey)
                            if (method == null) {
                                val owner = ReflectCache.resolveClass(
                                    (3345 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                    18 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 579,
                                ) as Class<*>
                                val nameStart: Byte = 0
                                val nameShift: Byte = nameStart
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(nameStart, nameShift.toShort(), (nameShift.toInt() or 8).toShort(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                cache.put(advanceMethodKey, method)
                            }
                            (method as Method).invoke(null, *arguments)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Even-parity path. It reads the encoded character at start + index, so
                        // start + length must not exceed wideAlphabet.size.
                        val encoded = table[start + index]
                        val cache = ReflectCache.cache
                        val lookedUp = try {
                            val arguments = arrayOf<Any?>(encoded.code)
                            var method = cache.get(lookupMethodKey)
                            if (method == null) {
                                val classSeed = (View.combineMeasuredStates(0, 0) + 5215).toChar()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val owner = ReflectCache.resolveClass(
                                    classSeed,
                                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 18,
                                    (Process.myTid() shr 22) + 411,
                                ) as Class<*>
                                val nameStart: Byte = 0
                                val nameShift: Byte = nameStart
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(nameStart, nameShift.toShort(), nameShift.toShort(), name)
                                method = owner.getMethod(name[0] as String, intType)
                                cache.put(lookupMethodKey, method)
                            }
                            (method as Method).invoke(null, *arguments) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val current = counter.index.toLong()
                        val mixKey = wideKey
                        val mixed = try {
                            // Same argument order as the other branch, so the cached mix method
                            // serves both branches.
                            val arguments = arrayOf<Any?>(lookedUp, current, mixKey, seed.code)
                            var method = cache.get(mixMethodKey)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val classSeed = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                                val classLength = 19 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                val threadTimeAgain = SystemClock.currentThreadTimeMillis()
                                val owner = ReflectCache.resolveClass(
                                    classSeed,
                                    classLength,
                                    467 - (if (threadTimeAgain < -1L) -1 else if (threadTimeAgain == -1L) 0 else 1),
                                ) as Class<*>
                                val nameStart: Byte = 0
                                val nameOffset = key!![2]
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(nameStart, nameStart.toShort(), nameOffset.toShort(), name)
                                method = owner.getMethod(name[0] as String, longType, longType, longType, intType)
                                cache.put(mixMethodKey, method)
                            }
                            (method as Method).invoke(null, *arguments) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[index] = mixed
                        try {
                            val arguments = arrayOf<Any?>(counter, counter)
                            var method = cache.get(advanceMethodKey)
                            if (method == null) {
                                val owner = ReflectCache.resolveClass(
                                    (3345 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                    18 - KeyEvent.keyCodeFromString(""),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 579,
                                ) as Class<*>
                                val nameStart: Byte = 0
                                val nameShift: Byte = nameStart
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(nameStart, nameShift.toShort(), (nameShift.toInt() or 8).toShort(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                cache.put(advanceMethodKey, method)
                            }
                            (method as Method).invoke(null, *arguments)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
            }

            // Decodes a pair-substituted string of `length` characters into out[0].
            @JvmStatic
            fun decodeText(length: Int, shift: Byte, encoded: String, out: Array<Any?>) {
                // These three key values equal those in the outer decodeString. Whichever decoder
                // resolves a key first fills the shared ReflectCache entry, and the other decoder
                // then uses that Method.
                val pairMethodKey = -1414699839
                val indexMethodKey = -401191791
                val charMethodKey = 1866229829
                val entry = cipherState + 61
                cipherStep = entry % 128
                if (entry % 2 == 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                // The encoded input as a char array. The pair loop and the odd-length step read it
                // by position.
                val chars = encoded.toCharArray()
                val state = DecodeState()
                val intType = Int::class.javaPrimitiveType!!
                var table = textAlphabet
                // Every table entry is mapped through the reflective char method into substituted,
                // which replaces table for the rest of the call. textAlphabet itself is not
                // modified.
                val substituted = CharArray(table.size)
                for (index in table.indices) {
                    val original = table[index]
                    val mapped = try {
                        val arguments = arrayOf<Any?>(original.code)
                        val cache = ReflectCache.cache
                        var method = cache.get(charMethodKey)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val owner = ReflectCache.resolveClass(
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                TextUtils.lastIndexOf("", '0') + 19,
                                MotionEvent.axisFromString("") + 524,
                            ) as Class<*>
                            val nameStart: Byte = 0
                            val nameShift: Byte = nameStart
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameStart, nameShift.toShort(), (nameShift.toInt() or 7).toShort(), name)
                            method = owner.getMethod(name[0] as String, intType)
                            cache.put(charMethodKey, method)
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    substituted[index] = mapped
                }
                cipherStep = (cipherState + 31) % 128
                table = substituted
                val key = textAlphabetKey
                // The key character goes through the same char method. Its code is the grid width,
                // used throughout as row * width + column.
                val keyValue = try {
                    val arguments = arrayOf<Any?>(key.code)
                    val cache = ReflectCache.cache
                    var method = cache.get(charMethodKey)
                    if (method == null) {
                        val classSeed = TextUtils.indexOf("", "").toChar()
                        val classLength = 18 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectCache.resolveClass(
                            classSeed,
                            classLength,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 523,
                        ) as Class<*>
                        val nameStart: Byte = 0
                        val nameShift: Byte = nameStart
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameStart, nameShift.toShort(), (nameShift.toInt() or 7).toShort(), name)
                        method = owner.getMethod(name[0] as String, intType)
                        cache.put(charMethodKey, method)
                    }
                    (method as Method).invoke(null, *arguments) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Odd lengths leave the last character out of the pairs and decode it by
                // subtracting shift alone. For length 7, pairLimit is 6, pairs start at 0, 2 and
                // 4, and index 6 is only shifted.
                val decoded = CharArray(length)
                val pairLimit: Int
                if (length % 2 != 0) {
                    pairLimit = length - 1
                    // The subtraction works on Int codes and is then narrowed to Char, so a code
                    // below shift wraps around: code 3 with shift 5 becomes 65534.
                    decoded[pairLimit] = (chars[pairLimit].code - shift).toChar()
                } else {
                    pairLimit = length
                }
                // pairLimit is always even here. The loop walks state.position two characters at a
                // time, and a pairLimit of 0 skips it.
                if (pairLimit > 1) {
                    state.position = 0
                    while (true) {
                        var position = state.position
                        if (position >= pairLimit) {
                            break
                        }
                        val step = cipherStep + 5
                        cipherState = step % 128
                        if (step % 2 != 0) {
                            state.firstChar = chars[position]
                            state.secondChar = state.firstChar
                            decoded[position] = (state.firstChar.code - shift).toChar()
                            position++
                            decoded[position] = (state.secondChar.code - shift).toChar()
                        } else {
                            state.firstChar = chars[position]
                            state.secondChar = chars[position + 1]
                            // Distinct characters go through the grid. Identical characters fall
                            // to the else branch below and are only shifted.
                            if (state.firstChar != state.secondChar) {
                                val cache = ReflectCache.cache
                                // The index method gets state and the grid width in a fixed
                                // 13-argument pattern. Afterwards the code reads state's row and
                                // column fields, which in this method only the reflective calls
                                // set before that read.
                                val firstIndex = try {
                                    val arguments = arrayOf<Any?>(
                                        state, state, keyValue.code, state, state, keyValue.code, state,
                                        state, keyValue.code, state, state, keyValue.code, state,
                                    )
                                    var method = cache.get(indexMethodKey)
                                    if (method == null) {
                                        val owner = ReflectCache.resolveClass(
                                            (53534 - KeyEvent.normalizeMetaState(0)).toChar(),
                                            19 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                            969 - Color.argb(0, 0, 0, 0),
                                        ) as Class<*>
                                        val nameStart: Byte = 0
                                        val nameShift: Byte = nameStart
                                        val name = arrayOfNulls<Any>(1)
                                        decodeMethodName(nameStart, nameShift.toShort(), (nameShift.toInt() or 9).toShort(), name)
                                        method = owner.getMethod(
                                            name[0] as String,
                                            Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java,
                                            intType, Any::class.java, Any::class.java, intType, Any::class.java,
                                            Any::class.java, intType, Any::class.java,
                                        )
                                        cache.put(indexMethodKey, method)
                                    }
                                    (method as Method).invoke(null, *arguments) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondColumn = state.secondColumn
                                // A result equal to secondColumn selects the pair-method case. The
                                // first output comes from the table index the pair method returns,
                                // and the second from secondRow * width + secondColumn.
                                if (firstIndex == secondColumn) {
                                    val firstPosition = try {
                                        val arguments = arrayOf<Any?>(
                                            state, state, keyValue.code, keyValue.code, state, state,
                                            keyValue.code, keyValue.code, state, keyValue.code, state,
                                        )
                                        var method = cache.get(pairMethodKey)
                                        if (method == null) {
                                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                            val owner = ReflectCache.resolveClass(
                                                (1 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar(),
                                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 18,
                                                Gravity.getAbsoluteGravity(0, 0) + 135,
                                            ) as Class<*>
                                            val nameStart: Byte = 0
                                            val nameShift: Byte = nameStart
                                            val name = arrayOfNulls<Any>(1)
                                            decodeMethodName(nameStart, nameShift.toShort(), (nameShift.toInt() or 0xc).toShort(), name)
                                            method = owner.getMethod(
                                                name[0] as String,
                                                Any::class.java, Any::class.java, intType, intType, Any::class.java,
                                                Any::class.java, intType, intType, Any::class.java, intType, Any::class.java,
                                            )
                                            cache.put(pairMethodKey, method)
                                        }
                                        (method as Method).invoke(null, *arguments) as Int
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    val secondPosition = state.secondRow * keyValue.code + state.secondColumn
                                    val current = state.position
                                    decoded[current] = table[firstPosition]
                                    decoded[current + 1] = table[secondPosition]
                                } else {
                                    val firstRow = state.firstRow
                                    val secondRow = state.secondRow
                                    // Same row: both columns are replaced by
                                    // CipherMath.advance(column, width, 1, width) and written back
                                    // to state before indexing. The row is kept for both outputs.
                                    if (firstRow == secondRow) {
                                        state.firstColumn = CipherMath.advance(state.firstColumn, keyValue.code, 1, keyValue.code)
                                        val firstColumn = state.firstColumn
                                        state.secondColumn = CipherMath.advance(secondColumn, keyValue.code, 1, keyValue.code)
                                        val newSecondColumn = state.secondColumn
                                        val current = state.position
                                        decoded[current] = table[firstRow * keyValue.code + firstColumn]
                                        decoded[current + 1] = table[secondRow * keyValue.code + newSecondColumn]
                                    } else {
                                        val secondIndex = secondRow * keyValue.code + state.firstColumn
                                        val current = state.position
                                        decoded[current] = table[firstRow * keyValue.code + secondColumn]
                                        decoded[current + 1] = table[secondIndex]
                                    }
                                }
                            } else {
                                // Equal pair: both characters only lose shift. With shift 5, a
                                // pair of code 100 becomes two characters of code 95.
                                decoded[position] = (state.firstChar.code - shift).toChar()
                                position++
                                decoded[position] = (state.secondChar.code - shift).toChar()
                            }
                        }
                        // Moves to the next pair. The local position++ above only affects the
                        // second write and does not move state.position.
                        state.position += 2
                    }
                }
                // Final pass. Characters are XORed with a constant, and both the constant and the
                // step to the next index depend on the parity of the cipher counter.
                var xorIndex = 0
                while (xorIndex < length) {
                    val step = cipherStep + 97
                    cipherState = step % 128
                    if (step % 2 != 0) {
                        decoded[xorIndex] = (decoded[xorIndex].code xor 0x2082).toChar()
                        xorIndex += 56
                        continue
                    }
                    decoded[xorIndex] = (decoded[xorIndex].code xor 0x359a).toChar()
                    xorIndex++
                }
                // The result is published through out[0] after the last counter update. Callers
                // read and intern it from there.
                val result = String(decoded)
                cipherState = (cipherStep + 97) % 128
                out[0] = result
            }

            // Builds a reflective method name from the name key bytes into out[0].
            @JvmStatic
            fun decodeMethodName(start: Byte, shift: Short, offset: Short, out: Array<Any?>) {
                // value starts at offset + 98 and size is 1 - 2 * shift. Every caller here passes
                // shift 0, so size is 1 and the loop writes value as the only byte and returns.
                // Offsets 7, 8, 9 and 12 give byte values 105, 106, 107 and 110.
                var value = offset + 98
                var keyIndex = 3 - start * 2
                val size = 1 - shift * 2
                val bytes = ByteArray(size)
                val key = nameBytes
                var position = 0
                if (key == null) {
                    // Without nameBytes the first byte is keyIndex - size instead. With start 0
                    // and size 1 that is 3 - 1 = 2.
                    value = keyIndex + -size
                }
                while (true) {
                    keyIndex++
                    val next = position + 1
                    bytes[position] = value.toByte()
                    if (next == size) {
                        // String(bytes, 0) is the Java constructor that takes a high byte. Each
                        // char is (0 shl 8) or (byte and 0xff), so byte values map one-to-one onto
                        // char codes 0..255.
                        out[0] = java.lang.String(bytes, 0).toString()
                        return
                    }
                    // Longer names subtract the next nameBytes entry from the previous value for
                    // each further byte. keyIndex is advanced before each use.
                    value += -key!![keyIndex]
                    position = next
                }
            }

            @JvmStatic
            fun initNameBytes() {
                nameBytes = byteArrayOf()
            }
        }
    }

    companion object {
        /**
         * Byte source for decodeName. Entries from offset + 5 onward are added one per byte for
         * names longer than one byte.
         */
        @JvmField
        var keyBytes: ByteArray? = null

        /**
         * Read once per decodeString call as the base for decodeName's arguments. initKey sets it
         * to 2, which gives nameStart 0 and nameShift -1.
         */
        @JvmField
        var keyOffset: Int = 0

        /**
         * Advanced only inside decodeString. Like every counter here it is assigned modulo 128 and
         * stays within 0..127.
         */
        @JvmField
        var decodeState: Int = 0

        @JvmField
        var decodeStep: Int = 0

        /**
         * Updated by the database methods, dispatch, onCreated and the delegate's b and d. All
         * updates keep it within 0..127.
         */
        @JvmField
        var pathState: Int = 0

        @JvmField
        var pathStep: Int = 0

        /**
         * Grid source for decodeString, mapped entry by entry through the reflective char method
         * on each call.
         */
        @JvmField
        val alphabet: CharArray

        /**
         * Mapped through the char method, its code gives decodeString's grid width.
         */
        @JvmField
        val alphabetKey: Char

        /**
         * keyOffset is set to 0 and then to 2 by initKey. Since decodeString reads keyOffset,
         * initKey has to run before any decode.
         */
        init {
            keyOffset = 0
            initKey()
            decodeState = 0
            decodeStep = 1
            pathState = 0
            pathStep = 1
            alphabet = charArrayOf()
            alphabetKey = '\ue219'
        }

        // Picks the result from the arithmetic over mask, offset and hash.
        @JvmStatic
        fun dispatch(args: Array<Any?>, mask: Int, offset: Int, hash: Int): Any? {
            // The selector is an identity. Bit by bit, the three masked terms sum to mask +
            // offset, so selector = 376(mask + offset) - 375(mask + offset) = mask + offset,
            // whatever hash is. Int overflow in the products does not change this, because the
            // identity holds modulo 2^32.
            val notMask = mask.inv()
            val notEither = (mask or offset).inv()
            val selector = (offset or (hash or notMask).inv()) * 376 +
                (((mask or hash.inv()).inv() or notEither) * -376 +
                    (((offset.inv() or notMask).inv() or hash or notEither) * 376 + (offset * -375 + mask * -375)))
            // Selector 1 (from p) builds the converter map and selector 2 (from i) the empty list.
            // Any other value, such as 0 from the delegate's d, advances the counters and returns
            // null.
            if (selector != 1) {
                if (selector != 2) {
                    // The first element is cast without a null allowance, so anything other than a
                    // MelSdsDatabase_Impl fails here.
                    args[0] as MelSdsDatabase_Impl
                    pathState = (pathStep + 103) % 128
                    pathStep = (pathState + 87) % 128
                    return null
                }
                args[0] as MelSdsDatabase_Impl?
                args[1] as Map<*, *>?
                val listStep = pathStep + 39
                pathState = listStep % 128
                // Both parity branches produce the same result, an empty fixed-size list of k7.a_2
                // from Arrays.asList.
                val migrations = if (listStep % 2 != 0) {
                    Arrays.asList(*emptyArray<k7.a_2>())
                } else {
                    Arrays.asList(*emptyArray<k7.a_2>())
                }
                val nextStep = pathState + 91
                pathStep = nextStep % 128
                if (nextStep % 2 == 0) {
                    99 / 0
                }
                return migrations
            }
            args[0] as MelSdsDatabase_Impl?
            val converters = HashMap<Class<*>, List<Class<*>>>()
            SdsDaoImpl.pathState = (SdsDaoImpl.pathStep + 55) % 128
            val none = Collections.emptyList<Class<*>>()
            SdsDaoImpl.pathStep = (SdsDaoImpl.pathState + 35) % 128
            converters.put(SdsDao::class.java, none)
            pathStep = (pathState + 17) % 128
            return converters
        }

        @JvmStatic
        fun onCreated(database: MelSdsDatabase_Impl) {
            val step = pathStep + 107
            pathState = step % 128
            if (step % 2 != 0) {
                18 / 0
            }
        }

        // Decodes a pair-substituted string of `length` characters into out[0].
        @JvmStatic
        fun decodeString(length: Int, shift: Byte, encoded: String, out: Array<Any?>) {
            val pairMethodKey = -1414699839
            val indexMethodKey = -401191791
            val charMethodKey = 1866229829
            // decodeString's own counters, separate from the delegate's cipher counters.
            decodeState = (decodeStep + 97) % 128
            decodeStep = (decodeState + 77) % 128
            val chars = encoded.toCharArray()
            decodeState = (decodeStep + 79) % 128
            val state = DecodeState()
            val intType = Int::class.javaPrimitiveType!!
            // offset copies keyOffset once, and every method-name decode in this call derives
            // nameStart = offset - 2 and nameShift = nameStart - 1 from it. With keyOffset 2 these
            // are 0 and -1.
            val offset = keyOffset
            var table = alphabet
            val substituted = CharArray(table.size)
            for (index in table.indices) {
                decodeState = (decodeStep + 83) % 128
                val original = table[index]
                val mapped = try {
                    val arguments = arrayOf<Any?>(original.code)
                    val cache = ReflectCache.cache
                    var method = cache.get(charMethodKey)
                    if (method == null) {
                        val classSeed = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        val classLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 18
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectCache.resolveClass(
                            classSeed,
                            classLength,
                            524 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                        ) as Class<*>
                        val nameStart = (offset - 2).toByte()
                        val nameShift = (nameStart - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // The char method's name uses shift (-1 and 5) = 5, so decodeName starts
                        // from 110 - 5 = 105 with size 0 * 4 + 1 = 1 and offset -1.
                        decodeName(nameStart, (nameShift.toInt() and 5).toByte(), nameShift.toInt(), name)
                        method = owner.getMethod(name[0] as String, intType)
                        cache.put(charMethodKey, method)
                    }
                    (method as Method).invoke(null, *arguments) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                substituted[index] = mapped
            }
            table = substituted
            val key = alphabetKey
            val keyValue = try {
                val arguments = arrayOf<Any?>(key.code)
                val cache = ReflectCache.cache
                var method = cache.get(charMethodKey)
                if (method == null) {
                    val classSeed = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                    val classLength = 18 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    val minVolume = AudioTrack.getMinVolume()
                    val owner = ReflectCache.resolveClass(
                        classSeed,
                        classLength,
                        523 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    ) as Class<*>
                    val nameStart = (offset - 2).toByte()
                    val nameShift = (nameStart - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameStart, (nameShift.toInt() and 5).toByte(), nameShift.toInt(), name)
                    method = owner.getMethod(name[0] as String, intType)
                    cache.put(charMethodKey, method)
                }
                (method as Method).invoke(null, *arguments) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Odd-length handling and the pair rules match decodeText. Only the alphabet, key
            // character, name builder and counters differ.
            val decoded = CharArray(length)
            val pairLimit: Int
            if (length % 2 != 0) {
                pairLimit = length - 1
                decoded[pairLimit] = (chars[pairLimit].code - shift).toChar()
            } else {
                pairLimit = length
            }
            if (pairLimit > 1) {
                state.position = 0
                while (true) {
                    var position = state.position
                    if (position >= pairLimit) {
                        break
                    }
                    val step = decodeStep + 5
                    decodeState = step % 128
                    if (step % 2 != 0) {
                        state.firstChar = chars[position]
                        state.secondChar = state.firstChar
                        decoded[position] = (state.firstChar.code - shift).toChar()
                        position++
                        decoded[position] = (state.secondChar.code - shift).toChar()
                    } else {
                        state.firstChar = chars[position]
                        state.secondChar = chars[position + 1]
                        if (state.firstChar != state.secondChar) {
                            val cache = ReflectCache.cache
                            val firstIndex = try {
                                val arguments = arrayOf<Any?>(
                                    state, state, keyValue.code, state, state, keyValue.code, state,
                                    state, keyValue.code, state, state, keyValue.code, state,
                                )
                                var method = cache.get(indexMethodKey)
                                if (method == null) {
                                    val classSeed = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 53534).toChar()
                                    val classLength = TextUtils.getCapsMode("", 0, 0) + 19
                                    val cpuTime = Process.getElapsedCpuTime()
                                    val owner = ReflectCache.resolveClass(
                                        classSeed,
                                        classLength,
                                        970 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                    ) as Class<*>
                                    val nameStart = (offset - 2).toByte()
                                    val nameShift = (nameStart - 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    // nameShift + 4 = 3 gives a first byte of 110 - 3 = 107 for
                                    // the index method's name.
                                    decodeName(nameStart, (nameShift + 4).toByte(), nameShift.toInt(), name)
                                    method = owner.getMethod(
                                        name[0] as String,
                                        Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java,
                                        intType, Any::class.java, Any::class.java, intType, Any::class.java,
                                        Any::class.java, intType, Any::class.java,
                                    )
                                    cache.put(indexMethodKey, method)
                                }
                                (method as Method).invoke(null, *arguments) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondColumn = state.secondColumn
                            if (firstIndex == secondColumn) {
                                decodeStep = (decodeState + 105) % 128
                                val firstPosition = try {
                                    val arguments = arrayOf<Any?>(
                                        state, state, keyValue.code, keyValue.code, state, state,
                                        keyValue.code, keyValue.code, state, keyValue.code, state,
                                    )
                                    var method = cache.get(pairMethodKey)
                                    if (method == null) {
                                        val classSeed = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                                        val classLength = 18 - TextUtils.indexOf("", "", 0)
                                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                        val owner = ReflectCache.resolveClass(
                                            classSeed,
                                            classLength,
                                            135 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                        ) as Class<*>
                                        val nameStart = (offset - 2).toByte()
                                        val nameShift = (nameStart - 1).toByte()
                                        val name = arrayOfNulls<Any>(1)
                                        // nameShift + 1 = 0 gives a first byte of 110 for the pair
                                        // method's name.
                                        decodeName(nameStart, (nameShift + 1).toByte(), nameShift.toInt(), name)
                                        method = owner.getMethod(
                                            name[0] as String,
                                            Any::class.java, Any::class.java, intType, intType, Any::class.java,
                                            Any::class.java, intType, intType, Any::class.java, intType, Any::class.java,
                                        )
                                        cache.put(pairMethodKey, method)
                                    }
                                    (method as Method).invoke(null, *arguments) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondPosition = state.secondRow * keyValue.code + state.secondColumn
                                val current = state.position
                                decoded[current] = table[firstPosition]
                                decoded[current + 1] = table[secondPosition]
                            } else {
                                val firstRow = state.firstRow
                                val secondRow = state.secondRow
                                if (firstRow == secondRow) {
                                    state.firstColumn = CipherMath.advance(state.firstColumn, keyValue.code, 1, keyValue.code)
                                    val firstColumn = state.firstColumn
                                    state.secondColumn = CipherMath.advance(secondColumn, keyValue.code, 1, keyValue.code)
                                    val newSecondColumn = state.secondColumn
                                    val current = state.position
                                    decoded[current] = table[firstRow * keyValue.code + firstColumn]
                                    decoded[current + 1] = table[secondRow * keyValue.code + newSecondColumn]
                                } else {
                                    val secondIndex = secondRow * keyValue.code + state.firstColumn
                                    val current = state.position
                                    decoded[current] = table[firstRow * keyValue.code + secondColumn]
                                    decoded[current + 1] = table[secondIndex]
                                    decodeState = (decodeStep + 3) % 128
                                }
                            }
                        } else {
                            decoded[position] = (state.firstChar.code - shift).toChar()
                            position++
                            decoded[position] = (state.secondChar.code - shift).toChar()
                        }
                    }
                    state.position += 2
                }
            }
            // Every character is XORed with 0x359a, one index at a time. The counter update inside
            // the loop does not change which constant is used.
            var xorIndex = 0
            while (xorIndex < length) {
                decoded[xorIndex] = (decoded[xorIndex].code xor 0x359a).toChar()
                xorIndex++
                decodeStep = (decodeState + 13) % 128
            }
            // The decoded characters become the String that callers read from out[0] and intern.
            out[0] = String(decoded)
        }

        /**
         * Sets keyBytes and the key offset 2 that decodeString reads. It is called from init,
         * which sets keyOffset to 0 first.
         */
        @JvmStatic
        fun initKey() {
            keyBytes = byteArrayOf()
            keyOffset = 2
        }

        // Builds a reflective method name from the key bytes into out[0].
        @JvmStatic
        fun decodeName(start: Byte, shift: Byte, offset: Int, out: Array<Any?>) {
            // size is 4 * start + 1 and the first byte is 110 - shift. keyIndex starts at offset +
            // 4 and moves forward before each further byte, and keyBytes[keyIndex] is added to the
            // previous value.
            var keyIndex = offset + 4
            val size = start * 4 + 1
            var value = 110 - shift
            val bytes = ByteArray(size)
            val key = keyBytes
            var position = 0
            if (key == null) {
                // Without keyBytes the first byte also gets keyIndex added. For offset -1 that
                // adds 3.
                value += keyIndex
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    // Same high-byte String constructor as decodeMethodName, so each byte becomes
                    // a char code in 0..255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                keyIndex++
                value = key!![keyIndex] + value
                position = next
            }
        }
    }
}
