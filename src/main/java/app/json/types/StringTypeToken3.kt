/*
 * Gson type token for String, same type as the other StringTypeToken classes.
 */
package app.json.types

import com.google.gson.reflect.TypeToken

class StringTypeToken3 : TypeToken<String>()
