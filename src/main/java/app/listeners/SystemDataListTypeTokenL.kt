/*
 * Gson type token that keeps the List<SystemData> element type past erasure.
 */
package app.listeners

import com.google.gson.reflect.TypeToken
import com.jalletia.one.common.model.SystemData

class SystemDataListTypeTokenL : TypeToken<List<SystemData>>()
