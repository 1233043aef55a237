/*
 * Gson type token for String, same type as StringTypeToken2 through 5.
 */
package app.json.types

import com.google.gson.reflect.TypeToken

class StringTypeToken1 : TypeToken<String>()
