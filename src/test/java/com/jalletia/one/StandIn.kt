package com.jalletia.one

import backend.BackendStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The backend stand-in's tables as the tests read and seed them. Its Gson classes are not the
 * sandbox's, so rows pass as JSON text.
 */
object StandIn {
    fun rows(table: String): List<JsonObject> =
        (BackendStandIn.store().table(table) as List<Any?>).map { JsonParser.parseString(it.toString()).asJsonObject }

    fun insert(table: String, json: String) {
        val loader = BackendStandIn::class.java.classLoader
        val row = Class.forName("com.google.gson.JsonParser", true, loader).getMethod("parseString", String::class.java).invoke(null, json)
        val store = BackendStandIn.store()
        store.javaClass.getMethod("insert", String::class.java, Class.forName("com.google.gson.JsonObject", true, loader)).invoke(store, table, row)
    }
}
