/*
 * Maps string pairs and string sets to and from Gson JsonObject using fixed key names, the layout
 * PreferenceMigration writes.
 */
@file:JvmName("JsonPairsKt")

package app.util

import com.google.gson.JsonObject

fun Pair<String, String>.pairToJson(): JsonObject = JsonObject().apply {
    addProperty("firstValue", first)
    addProperty("secondValue", second)
}

fun JsonObject.getStringValue(): String? = get("stringValue")?.asString

fun JsonObject.jsonToPair(): Pair<String?, String?> =
    get("firstValue")?.asString to get("secondValue")?.asString

/**
 * A missing size gives null. Missing indexes are skipped, and duplicates collapse while first-seen
 * order is kept.
 */
fun JsonObject.jsonToStringSet(): LinkedHashSet<String>? {
    val size = get("size")?.asInt ?: return null
    return (0 until size).mapNotNullTo(linkedSetOf()) { index ->
        get("stringValue$index")?.asString
    }
}
