/*
 * Builds the text "getObject[key]: object = " followed by the map's string form.
 */
package com.jalletia.one.view.activity

class GetObjectMapMessage(val key: String, val `object`: Map<*, *>) : Function0<Any?> {
    override fun invoke(): Any? {
        return "getObject[" + this.key + "]: object = " + this.`object`
    }
}
