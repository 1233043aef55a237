/*
 * Subclassing TypeToken gives Gson a runtime type token for Any.
 */
package app.diagnostics

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
