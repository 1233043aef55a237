/*
 * Subclassing TypeToken keeps Map<String, Any> available to Gson at runtime.
 */
package app.diagnostics

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, Any>>()
