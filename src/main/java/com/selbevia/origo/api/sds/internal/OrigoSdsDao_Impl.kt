// SuspendLambda is internal to the Kotlin standard library, but the DAO interface uses it in its signatures.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selbevia.origo.api.sds.internal

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.CancellationSignal
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.room.RoomDatabase
import com.codec.strings.DecoderState
import com.codec.strings.lookup.ReflectionCache
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import roomsupport.DbCoroutines
import roomsupport.SqlQuery
import tasks.DeleteByTypeAndKeyContinuation

/**
 * Implements the SDS entity DAO by wrapping each database operation in a small callable object and
 * handing it to DbCoroutines, passing back whatever DbCoroutines returns. The four read methods
 * build their SQL at call time through decodeString, bind the caller's values into an SqlQuery and
 * run it with a fresh CancellationSignal; the four write methods hand a callable to
 * DbCoroutines.execute. Every DAO method also updates the shared primaryCounter/secondaryCounter
 * pair in the companion. The companion holds the byte table and the reflective string decoder that
 * the queries and method names depend on.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class OrigoSdsDao_Impl(
    @JvmField val __db: OrigoSdsDatabase_Impl,
) : OrigoSdsDao {
    @JvmField
    val __upsertionAdapterOfOrigoSdsEntity: OrigoSdsEntityUpsertionAdapter = OrigoSdsEntityUpsertionAdapter(__db)

    /**
     * Shared prepared UPDATE statement; SdsWriteCallable acquires it, binds three values and must
     * release it after each use.
     */
    @JvmField
    val __preparedStmtOfUpdateItem: UpdateItemStatement = UpdateItemStatement(__db)

    @JvmField
    val __preparedStmtOfDeleteByTypeAndKey: DeleteByTypeAndKeyStatement = DeleteByTypeAndKeyStatement(__db)

    init {
        OrigoSdsEntityDeletionAdapter(__db)
    }

    /**
     * Reads by key: decodes the SQL, binds the key as the only argument and runs a
     * FindByKeyCallable that holds this DAO and the query.
     */
    override fun findByKey(key: String, continuation: FindByKeyContinuation): Any? {
        AudioTrack.getMinVolume()
        // With both arguments zero the measure spec is UNSPECIFIED, so getDefaultSize returns 0
        // and the seed is 1.
        val seed: Int = 1 - View.getDefaultSize(0, 0)
        val out = arrayOfNulls<Any>(1)
        decodeString("", seed, out)
        // decodeString writes its result into out[0], so this cast relies on that call having
        // filled the slot.
        val sql: String = (out[0] as String).intern()
        // The first argument to acquire is the number of bind parameters, matching the single
        // bindString below.
        val query = SqlQuery.Companion.acquire(1, sql)
        query.bindString(1, key)
        val signal = CancellationSignal()
        val callable = FindByKeyCallable(0)
        callable.dao = this
        callable.query = query
        val result = DbCoroutines.Companion.query(__db, signal, callable, continuation)
        // Counters are kept in 0..127 by the modulo; for example secondaryCounter 1 gives (1 + 29)
        // % 128 = 30.
        primaryCounter = (secondaryCounter + 29) % 128
        return result
    }

    /**
     * The callable carries type and key; its binding and execution happen inside the callable, not
     * here.
     */
    override fun deleteByTypeAndKey(type: Int, key: String, continuation: DeleteByTypeAndKeyContinuation): Any? {
        val callable = DeleteByTypeAndKeyCallable(0)
        callable.dao = this
        callable.key = key
        callable.type = type
        // Unlike the reads, writes use execute with a flag set to true and no CancellationSignal.
        val result = DbCoroutines.Companion.execute(__db, true, callable, continuation)
        secondaryCounter = (primaryCounter + 69) % 128
        return result
    }

    /**
     * The entity array is stored on the callable as is and written when DbCoroutines runs it.
     */
    override fun replaceAll(entities: Array<com.selbevia.origo.api.sds.internal.OrigoSdsEntity>, continuation: SuspendLambda): Any? {
        val callable = ReplaceAllCallable(0)
        callable.dao = this
        callable.entities = entities
        val result = DbCoroutines.Companion.execute(__db, true, callable, continuation)
        primaryCounter = (secondaryCounter + 93) % 128
        return result
    }

    /**
     * Stores the three update values on an SdsWriteCallable and runs it; the continuation is
     * widened to Continuation<Any?> because execute expects that type.
     */
    override fun updateItem(
        itemTimestamp: Long,
        currentDispatch: String,
        newPayload: String,
        continuation: Continuation<in Unit>,
    ): Any? {
        val callable = SdsWriteCallable(0)
        callable.dao = this
        callable.newPayload = newPayload
        callable.itemTimestamp = itemTimestamp
        callable.currentDispatch = currentDispatch
        val result = DbCoroutines.Companion.execute(__db, true, callable, continuation as Continuation<Any?>)
        primaryCounter = (secondaryCounter + 15) % 128
        return result
    }

    override fun getByKey(key: String, continuation: SuspendLambda): Any? {
        // Arguments are packed into an array and read back by position, so the order this, key,
        // continuation must match the casts below.
        val args = arrayOf<Any?>(this, key, continuation)
        System.identityHashCode(this)
        val dao = args[0] as OrigoSdsDao_Impl
        val lookupKey = args[1] as String
        val lookupContinuation = args[2] as Continuation<Any?>
        ViewConfiguration.getWindowTouchSlop()
        // For any key repeat timeout under 65536 ms the shift yields 0, making the seed 1.
        val seed: Int = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1
        val out = arrayOfNulls<Any>(1)
        decodeString("", seed, out)
        val sql: String = (out[0] as String).intern()
        val query = SqlQuery.Companion.acquire(1, sql)
        query.bindString(1, lookupKey)
        val signal = CancellationSignal()
        // Takes the database from the unpacked dao rather than from this; both are the same object
        // here.
        val database = dao.__db
        val callable = GetByKeyCallable(0)
        callable.dao = dao
        callable.query = query
        val result = DbCoroutines.Companion.query(database, signal, callable, lookupContinuation)
        secondaryCounter = (primaryCounter + 19) % 128
        return result
    }

    /**
     * Binds two parameters by position: key at index 1 and type, widened to Long, at index 2, so
     * the decoded SQL must use them in that order.
     */
    override fun findByTypeAndKey(type: Int, key: String, continuation: FindByTypeAndKeyContinuation): Any? {
        ViewConfiguration.getScrollBarSize()
        val seed: Int = 1 - View.resolveSize(0, 0)
        val out = arrayOfNulls<Any>(1)
        decodeString("", seed, out)
        val sql: String = (out[0] as String).intern()
        val query = SqlQuery.Companion.acquire(2, sql)
        query.bindString(1, key)
        query.bindLong(2, type.toLong())
        val signal = CancellationSignal()
        val callable = FindByTypeAndKeyCallable(0)
        callable.dao = this
        callable.query = query
        val result = DbCoroutines.Companion.query(__db, signal, callable, continuation)
        primaryCounter = (secondaryCounter + 79) % 128
        return result
    }

    override fun saveAll(items: ArrayList<*>, continuation: SuspendLambda): Any? {
        val callable = SaveAllCallable()
        callable.dao = this
        callable.items = items
        val result = DbCoroutines.Companion.execute(__db, true, callable, continuation)
        // The new secondaryCounter is (primaryCounter + 71) % 128; with primaryCounter 0 the sum
        // is 71, which is odd, so the result is returned.
        val next = primaryCounter + 71
        secondaryCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /** Writes the payload, timestamp and dispatch values through the shared update statement. */
    class SdsWriteCallable : Callable<Any?> {
        @JvmField
        var newPayload: String? = null

        @JvmField
        var itemTimestamp: Long = 0L

        @JvmField
        var currentDispatch: String? = null

        @JvmField
        var dao: OrigoSdsDao_Impl? = null

        /**
         * Only the Int constructor produces an instance; this one always throws.
         */
        constructor() {
            throw NullPointerException()
        }

        constructor(@Suppress("UNUSED_PARAMETER") marker: Int)

        /**
         * Enters dispatch with this task as the only array element and two fixed constants plus
         * the task's identity hash.
         */
        override fun call(): Any? {
            return dispatch(arrayOf(this), -97551700, 97551701, System.identityHashCode(this))
        }

        companion object {
            @JvmField
            var dispatchCounter: Int = 0

            @JvmField
            var resultCounter: Int = 1

            /**
             * Runs the update when the combined bit expression differs from 1; otherwise it moves
             * resultCounter forward and calls itself with a new constant pair.
             */
            @JvmStatic
            fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
                val inverted = third.inv()
                if ((first or second or third) * 220
                    + ((((inverted or second).inv() or first) * -440)
                        + ((((first.inv() or second.inv()).inv()) or ((inverted or first or second).inv())) * 220
                            + (second * -219 + first * 221))) != 1
                ) {
                    val task = args[0] as SdsWriteCallable
                    val current = resultCounter
                    val shared = current and 0x29
                    // The bit terms reduce to a plain sum, so dispatchCounter = (resultCounter +
                    // 41) % 128; from resultCounter 1 this gives 42.
                    dispatchCounter = ((((current xor 0x29) or shared) shl 1) - ((current or 0x29) and shared.inv())) % 128
                    val dao = task.dao!!
                    val db: RoomDatabase = dao.__db
                    val statement = dao.__preparedStmtOfUpdateItem
                    val stmt = statement.acquire()
                    // Bind order is fixed by the statement: payload at 1, timestamp at 2, dispatch
                    // value at 3.
                    stmt.bindString(1, task.newPayload)
                    stmt.bindLong(2, task.itemTimestamp)
                    stmt.bindString(3, task.currentDispatch)
                    // The inner finally ends the transaction whether or not the update succeeded,
                    // and the outer finally returns the statement to its owner even if
                    // beginTransaction throws.
                    val unit = try {
                        db.beginTransaction()
                        try {
                            stmt.executeUpdateDelete()
                            // Without this mark, endTransaction would roll the update back.
                            db.setTransactionSuccessful()
                            Unit
                        } finally {
                            db.endTransaction()
                        }
                    } finally {
                        statement.release(stmt)
                    }
                    resultCounter = (dispatchCounter + 109) % 128
                    return unit
                }
                val task = args[0] as SdsWriteCallable
                val current = resultCounter
                val shared = current and 0x6f
                // (current and 0x6f) + ((current xor 0x6f) or shared) equals current + 111; from
                // resultCounter 1 that is 112, even, so the second branch returns the recursive
                // result.
                val next = shared + ((current xor 0x6f) or shared)
                dispatchCounter = next % 128
                if (next % 2 != 0) {
                    dispatch(arrayOf(task), -1488733885, 1488733885, System.identityHashCode(task)) as Unit
                    throw NullPointerException()
                }
                return dispatch(arrayOf(task), -1488733885, 1488733885, System.identityHashCode(task)) as Unit
            }
        }
    }

    companion object {
        /**
         * Byte source for decodeName; initTable sets it to an empty, non-null array.
         */
        @JvmField
        var stringTable: ByteArray? = null

        @JvmField
        var primaryCounter: Int = 0

        @JvmField
        var secondaryCounter: Int = 0

        const val DECODE_KEY: Long = -1270240416864145882L

        /**
         * Runs before any DAO method can read the counters, leaving primaryCounter 0 and
         * secondaryCounter 1.
         */
        init {
            initTable()
            primaryCounter = 0
            secondaryCounter = 1
        }

        /** Decodes an encoded string character by character through reflectively resolved helpers. */
        @JvmStatic
        fun decodeString(encoded: String, seed: Int, out: Array<Any?>) {
            val advanceKey: Int = -1205371658
            val decodeKey: Int = -420489294
            val input = encoded.toCharArray()
            val state = DecoderState()
            val key = DECODE_KEY
            // prepare receives DECODE_KEY xor a fixed constant together with the input and seed;
            // the char array it returns is what the loop rewrites.
            val chars = DecoderState.prepare(0xf794b2dfeae2ef87uL.toLong() xor key, input, seed)
            // The first four chars serve as mixing keys, so decoding starts at index 4 and offset
            // counts from 0 there.
            state.index = 4
            // The loop never advances state.index itself, so it ends only when the reflective
            // advance call below moves the index past chars.size.
            while (true) {
                val position = state.index
                if (position >= chars.size) {
                    break
                }
                val offset = position - 4
                state.offset = offset
                // Each char is XORed with one of the four leading chars, chosen by position % 4,
                // before the decode method sees it.
                val mixed = (chars[position].code xor chars[position % 4].code).toLong()
                val offsetValue = offset.toLong()
                val decoded: Char = try {
                    val args = arrayOf<Any?>(mixed, offsetValue, key)
                    val cache = ReflectionCache.methodCache
                    // Resolved methods are cached under a fixed Int key, so the class load and
                    // name lookup happen only on the first char decoded.
                    var method = cache[decodeKey]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (View.MeasureSpec.getSize(0) + 28762).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 24,
                            268 - ImageFormat.getBitsPerPixel(0)
                        ) as Class<*>
                        val base: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(base, base.toShort(), base.toInt(), nameOut)
                        val longType = java.lang.Long.TYPE
                        // The method is looked up by the name decodeName produced and must take
                        // three long parameters, matching mixed, offset and key.
                        method = owner.getMethod(nameOut[0] as String, longType, longType, longType)
                        cache[decodeKey] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    // Reflective calls wrap failures in InvocationTargetException; rethrowing the
                    // cause surfaces the real exception, and errors without a cause are rethrown
                    // unchanged.
                    throw t.cause ?: t
                }
                chars[position] = decoded
                try {
                    // Passes the same state object twice; this call is what carries the decoding
                    // from one position to the next.
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectionCache.methodCache
                    var method = cache[advanceKey]
                    if (method == null) {
                        val marker = (20471 - MotionEvent.axisFromString("")).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = ReflectionCache.loadClass(
                            marker,
                            18 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            597 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>
                        val base: Byte = 0
                        val next = (base + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(base, next.toShort(), next - 1, nameOut)
                        // Looked up with two Object parameters to match the args array of two
                        // state references.
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        cache[advanceKey] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // Drops the four leading key chars, so the result has chars.size - 4 characters.
            out[0] = String(chars, 4, chars.size - 4)
        }

        @JvmStatic
        fun initTable() {
            stringTable = byteArrayOf()
        }

        /** Builds a short name from the string table; each byte maps to the char of the same unsigned value. */
        @JvmStatic
        fun decodeName(tableOffset: Byte, adjust: Short, lengthUnits: Int, out: Array<Any?>) {
            // The output length is 1 - 4 * lengthUnits, so lengthUnits 0 yields one byte and
            // negative values yield longer names.
            val scaled = lengthUnits * 4
            // The first byte is 103 - adjust; the calls in decodeString pass adjust 0 and 1,
            // giving 103 and 102.
            var current = 103 - adjust
            var tableIndex = 4 - tableOffset * 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            val table = stringTable
            var position: Int
            // A null table shifts the starting value and index before the loop; the empty array
            // set by initTable takes the other branch.
            if (table == null) {
                var nextIndex = tableIndex
                nextIndex++
                current = -tableIndex + last
                tableIndex = nextIndex
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = current.toByte()
                // With lengthUnits 0, last is 0, so the method returns after writing the first
                // byte and never reads the table.
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each further byte is the previous value minus the next table byte, read from
                // index 4 onward.
                position++
                val delta = table!![tableIndex]
                tableIndex++
                current = -delta + current
            }
        }
    }
}
