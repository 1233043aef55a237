/*
 * Builds the text "getObject[key]: type = " followed by the reflected Type, joined by
 * TypeStringHelper.concat.
 */
package com.jalletia.one.view.activity

import java.lang.reflect.Type
import auth.coroutines.TypeStringHelper

class GetObjectTypeMessage(val key: String, val type: Type) : Function0<Any?> {
    override fun invoke(): Any? {
        return TypeStringHelper.concat("getObject[", key, "]: type = ", type)
    }
}
