/*
 * Stores string preferences as a JSON object {"stringValue": value} and keeps the plain values in
 * valueCache, so repeat reads skip decoding. To write, putValue runs the object through
 * encryptToPayload and serializePayload, compresses it when DebugFlags.debugEnabled is set, and
 * writes it with apply(). readValue reverses those steps and caches what it finds. clearAll wipes
 * the preferences and every map here. The other maps are only exposed under typed names.
 */
package app.util

import android.content.SharedPreferences
import android.util.Base64
import app.ble.ui.InitConfigMessage
import app.callbacks2.LogMessageSupplier
import app.connection.CompressLog
import app.connection.MiscLogSupplier
import app.inject.ErrorOrLogSupplier
import com.google.gson.JsonObject
import com.jalletia.one.view.activity.DecompressLog
import com.jalletia.one.view.activity.StateMessageSupplier
import java.io.ByteArrayOutputStream
import java.util.zip.Deflater
import java.util.zip.Inflater
import rx.LazyFactory

object PrefsCache {
    val logger = LazyFactory.create(InitConfigMessage(1))

    /**
     * Nothing in this object writes to these maps; clearAll empties them, and the properties below
     * expose them under typed names.
     */
    val writeCache = LinkedHashMap<String, Any?>()
    val encodedCache = LinkedHashMap<String, Any?>()
    /**
     * commit() writes synchronously before the caches are dropped, so a read right afterwards
     * finds neither a stored nor a cached value.
     */
    fun SharedPreferences.clearAll() {
        val editor = this.edit();
        editor.clear()
        editor.commit()

        writeCache.clear()
        readCache.clear()
        encodedCache.clear()
        stringCache.clear()
        valueCache.clear()
        keyCache.clear()
    }
    val readCache = LinkedHashMap<String, Any?>()
    val stringCache = LinkedHashMap<String, Any?>()
    /**
     * Returns the input unchanged when DebugFlags.debugEnabled is false. Otherwise it returns raw
     * deflate bytes (nowrap true, with no zlib header or checksum) in Base64, which readValue's
     * Inflater(true) must match. Any exception gives an empty string.
     */
    fun compress(str: String): String {
        if (!DebugFlags.debugEnabled) return str
        
        logger.debug(StateMessageSupplier(str, 4))
        val inputBytes = str.toByteArray(Charsets.UTF_8)

        // Fastest compression level, raw deflate output without zlib header
        val compressor = Deflater(Deflater.BEST_SPEED, true)

        // Give the compressor the data to compress
        compressor.setInput(inputBytes)
        compressor.finish()

        val outStr = try {
            // Deflate passes into a fixed-size buffer until the compressor is finished
            val bytesToWrite = ByteArray(32767)
            val buf = ByteArrayOutputStream()
            while (!compressor.finished()) {
                val compressedData = compressor.deflate(bytesToWrite)
                buf.write(bytesToWrite, 0, compressedData)
            }
            Base64.encodeToString(buf.toByteArray(), Base64.DEFAULT)
        } catch (e: Exception) {
            logger.error(e, CompressLog(1))
            ""
        } finally {
            // end() frees the compressor's native memory on both the success and failure paths.
            compressor.end()
        }
        logger.debug(PathMessage(outStr, 0))
        return outStr
    }
    /**
     * Returns the valueCache entry when there is one, without touching the preferences. Otherwise
     * it reads the stored string, inflates it when compression is on, parses and decrypts it, and
     * caches the stringValue. A missing key, an unparsable payload or a null result returns null.
     * A cached null counts as a miss, so such keys are read again every time.
     */
    fun SharedPreferences.readValue(key: String): String? {
        val cached = valueCache[key]
        logger.debug(ErrorOrLogSupplier(1, key, cached))
        if (cached != null) return cached
        
        val str = this.getString(key, null)
        val str3 = str ?: run {
            logger.debug(DefaultValueMessage(key, 0))
            return null
        }
        var str2 = str3
        
        // Stored values are Base64 encoded raw deflate data when compression is on
        if (DebugFlags.debugEnabled) {
            str2 = try {
                val inputBytes = Base64.decode(str2, Base64.DEFAULT)
                logger.debug(LogMessageSupplier(inputBytes, 3))
                val decompressor = Inflater(true)
                val out = ByteArrayOutputStream()
                out.use {
                    val buf = ByteArray(2048)
                    decompressor.setInput(inputBytes)
                    while (!decompressor.finished()) {
                        val count = decompressor.inflate(buf)
                        // A count of 0 with needsInput() means the input ran out before the
                        // deflate stream ended. Throwing here ends a loop that would otherwise
                        // never finish, and the catch turns it into an empty string.
                        if (count == 0 && decompressor.needsInput()) throw java.util.zip.DataFormatException("truncated deflate data")
                        out.write(buf, 0, count)
                    }
                    decompressor.end()
                }
                out.toString("UTF-8")
            } catch (e: Exception) {
                logger.error(e, MiscLogSupplier(2))
                ""
            }
            logger.debug(DecompressLog(str2, 1))
        }
        
        val payload = str2.parsePayload() ?: run {
            logger.debug(DefaultValueMessage(key, 0))
            return null
        }
        val json = payload.decryptToJson()
        val parsed = json?.getStringValue()
        logger.debug(StoredDataMessage(key, parsed))
        // The parsed value is stored even when it is null, and a null result is logged before
        // returning null.
        valueCache[key] = parsed
        return valueCache[key] ?: run {
            logger.debug(DefaultValueMessage(key, 0))
            null
        }
    }
    /** readValue and putValue in the static form that UserPrefs and SessionCleaner call. */
    fun getString(prefs: SharedPreferences, key: String): String? = prefs.readValue(key)

    /**
     * putString and saveString both forward to putValue and behave the same.
     */
    fun putString(editor: SharedPreferences.Editor, key: String, value: String?) = editor.putValue(key, value)

    fun saveString(editor: SharedPreferences.Editor, key: String, value: String?) = editor.putValue(key, value)

    // The typed caches of PreferenceMigration: the maps that clearAll empties, one a value type.
    val booleanCache get() = writeCache
    val floatCache get() = readCache
    val intCache get() = encodedCache
    val longCache get() = stringCache
    val stringSetCache get() = keyCache

    /**
     * Holds the plain, decoded values by key. readValue and putValue fill it, putValue(key, null)
     * removes an entry, and clearAll empties it.
     */
    val valueCache = LinkedHashMap<String, String?>()
    val keyCache = LinkedHashMap<String, Any?>()
    /**
     * A null value removes the key from the editor and the cache. No apply() follows the removal,
     * so the caller must apply or commit the editor for it to be written. A non-null value is
     * wrapped, encoded, written and applied, then cached in plain form. If encryptToPayload or
     * serializePayload gives null, nothing is written or cached.
     */
    fun SharedPreferences.Editor.putValue(key: String, value: String?) {
        logger.debug(FunctionLambda(0, key, value))
        if (value == null) {
            this.remove(key)
            valueCache.remove(key)
        } else {
            val json = JsonObject().apply { addProperty("stringValue", value) }
            val payload = json.encryptToPayload() ?: return
            val serialized = payload.serializePayload() ?: return
            val compressed = compress(serialized) ?: return
            
            logger.debug(StringMessage(0, key, compressed))
            
            this.putString(key, compressed)
            // apply() writes asynchronously, but valueCache is updated at once, so readValue
            // returns the new value straight from the cache.
            this.apply()
            valueCache[key] = value
        }
    }
}

/* PrefsCache's value forms, for callers that import them from app.util; putValue returns the
 * editor so that calls chain. */
fun SharedPreferences.readValue(key: String): String? = with(PrefsCache) { readValue(key) }

/**
 * Inside with(PrefsCache), PrefsCache's own putValue extension is chosen over this top-level one,
 * so the call does not recurse.
 */
fun SharedPreferences.Editor.putValue(key: String, value: String?): SharedPreferences.Editor =
    apply { with(PrefsCache) { putValue(key, value) } }
