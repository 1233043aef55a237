/*
 * Gson type token capturing the generic List<SystemData> type.
 */
package app.json.types

import com.google.gson.reflect.TypeToken
import com.jalletia.one.common.model.SystemData

class SystemDataListTypeToken : TypeToken<List<SystemData>>()
