package app.util

import android.content.SharedPreferences
import com.google.gson.JsonObject

/**
 * Rewrites every stored preference in place. Each value is read as a string, parsed to a
 * CipherTextWrapper and decrypted to JSON. Its type is chosen by which value key it carries. It is
 * then re-encrypted, serialized, compressed through PrefsCache.compress and saved back under the
 * same key, and the matching PrefsCache type cache is updated. Strings go through
 * PrefsCache.saveString instead. Entries that cannot be read, parsed or decrypted stay as they
 * are. Each stage is sent to PrefsCache.logger, and after the loop pair.first is saved with
 * pair.second.
 */
class PreferenceMigration(
    private val sharedPreferences: SharedPreferences,
    private val pair: Pair<String, String>
) {
    suspend fun migrateAll() {
        sharedPreferences.all.keys.forEach { key ->
            val rawValue = runCatching {
                // A stored value that is not a string makes getString throw, so the key is logged
                // and skipped.
                sharedPreferences.getString(key, null)
            }.getOrElse {
                PrefsCache.logger.send({ key })
                return@forEach
            }
            PrefsCache.logger.send({ key to rawValue })
            // A parse failure, like a null raw value, ends up as null data and a skipped key.
            val dataFile = rawValue?.runCatching {
                parsePayload()
            }?.getOrNull()
            PrefsCache.logger.send({ dataFile })
            val decryptFile = dataFile?.decryptToJson()
            PrefsCache.logger.send({ decryptFile })
            // Probes run in this order. A missing key gives null, and a value that does not
            // convert throws and is caught; either way the next probe runs. Example: an object
            // holding only intValue returns null from the boolean and float probes and then yields
            // an Int.
            val data: Any? = decryptFile?.run {
                runCatching {
                    get("booleanValue")?.asBoolean
                }.getOrNull() ?: runCatching {
                    get("floatValue")?.asFloat
                }.getOrNull() ?: runCatching {
                    get("intValue")?.asInt
                }.getOrNull() ?: runCatching {
                    get("longValue")?.asLong
                }.getOrNull() ?: runCatching {
                    getStringValue()
                }.getOrNull() ?: runCatching {
                    // Checked last. It needs a size key, so an object with none of these keys
                    // yields null data.
                    jsonToStringSet()
                }.getOrNull()
            }
            PrefsCache.logger.send({ data })
            when (data) {
                // Nothing was recognised, so the encrypted entry is left unchanged.
                null -> return@forEach
                is Boolean -> {
                    val editor = sharedPreferences.edit()
                    val cache = PrefsCache.booleanCache
                    PrefsCache.logger.send({ key to data })
                    JsonObject().apply {
                        // The value is wrapped back under the same key the probe read, so a later
                        // run types it the same way.
                        addProperty("booleanValue", data)
                    }
                        .encryptToPayload()
                        ?.serializePayload()
                        ?.let { PrefsCache.compress(it) }
                        ?.let {
                            PrefsCache.logger.send({ key to it })
                            // Reached only when encryption, serialization and compression all
                            // return non-null. Otherwise the old string stays and the cache is not
                            // touched.
                            editor.putString(key, it)
                            editor.apply()
                            cache[key] = data
                        }
                    editor.apply()
                }

                is Float -> {
                    val editor = sharedPreferences.edit()
                    val cache = PrefsCache.floatCache
                    PrefsCache.logger.send({ key to data })
                    JsonObject().apply {
                        addProperty("floatValue", data)
                    }
                        .encryptToPayload()
                        ?.serializePayload()
                        ?.let { PrefsCache.compress(it) }
                        ?.let {
                            PrefsCache.logger.send({ key to it })
                            editor.putString(key, it)
                            editor.apply()
                            cache[key] = data
                        }
                    editor.apply()
                }

                is Int -> {
                    val editor = sharedPreferences.edit()
                    val cache = PrefsCache.intCache
                    PrefsCache.logger.send({ key to data })
                    JsonObject().apply {
                        addProperty("intValue", data)
                    }
                        .encryptToPayload()
                        ?.serializePayload()
                        ?.let { PrefsCache.compress(it) }
                        ?.let {
                            PrefsCache.logger.send({ key to it })
                            editor.putString(key, it)
                            editor.apply()
                            cache[key] = data
                        }
                    editor.apply()
                }

                is Long -> {
                    val editor = sharedPreferences.edit()
                    val cache = PrefsCache.longCache
                    PrefsCache.logger.send({ key to data })
                    JsonObject().apply {
                        addProperty("longValue", data)
                    }
                        .encryptToPayload()
                        ?.serializePayload()
                        ?.let { PrefsCache.compress(it) }
                        ?.let {
                            PrefsCache.logger.send({ key to it })
                            editor.putString(key, it)
                            editor.apply()
                            cache[key] = data
                        }
                    editor.apply()
                }

                is String -> {
                    val editor = sharedPreferences.edit()
                    // The string is handed to PrefsCache.saveString on this editor, which is
                    // applied right after.
                    PrefsCache.saveString(editor, key, data)
                    editor.apply()
                }

                is MutableSet<*> -> {
                    val editor = sharedPreferences.edit()
                    // The cast checks only that the value is a MutableSet; element types are not
                    // checked.
                    @Suppress("UNCHECKED_CAST")
                    val set = data as? MutableSet<String>
                    val cache = PrefsCache.stringSetCache
                    PrefsCache.logger.send({ key to set })
                    if (set == null) {
                        editor.remove(key)
                        cache.remove(key)
                    } else {
                        JsonObject().apply {
                            // Writes size and then stringValue0 to stringValue(n-1), the layout
                            // jsonToStringSet reads. Example: a set of three gives size 3 and
                            // three indexed keys.
                            addProperty("size", set.size)
                            set.forEachIndexed { index, s ->
                                addProperty("stringValue$index", s)
                            }
                        }
                            .encryptToPayload()
                            ?.serializePayload()
                            ?.let { PrefsCache.compress(it) }
                            ?.let { compressed ->
                                PrefsCache.logger.send({ key to compressed })
                                editor.putString(key, compressed)
                                editor.apply()
                                cache[key] = set
                            }
                    }
                    editor.apply()
                }
            }
        }
        // Runs after every key on a new editor, whether or not any entry was migrated.
        sharedPreferences.edit().apply {
            PrefsCache.saveString(this, pair.first, pair.second)
            apply()
        }
    }
}
