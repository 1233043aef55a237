/*
 * Gson type token, same List<EventTimeslotInfo> type as EventTimeslotInfoListTypeToken.
 */
package app.json.types

import com.google.gson.reflect.TypeToken
import com.jalletia.one.community.model.EventTimeslotInfo

class EventTimeslotInfoListTypeTokenAlt : TypeToken<List<EventTimeslotInfo>>()
