/*
 * Gson type token that supplies the Value type to Gson.
 */
package app.listeners

import com.google.gson.reflect.TypeToken
import com.jalletia.one.system.model.Value

class SystemValueTypeTokenD : TypeToken<Value>()
