/*
 * Gson type token capturing the generic List<EventTimeslotInfo> type.
 */
package app.json.types

import com.google.gson.reflect.TypeToken
import com.jalletia.one.community.model.EventTimeslotInfo

class EventTimeslotInfoListTypeToken : TypeToken<List<EventTimeslotInfo>>()
