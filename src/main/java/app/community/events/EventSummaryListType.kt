/*
 * Captures the generic List<EventInfo> type so Gson can deserialize event lists.
 */
package app.community.events

import com.google.gson.reflect.TypeToken
import com.jalletia.one.community.model.EventInfo

class EventSummaryListType : TypeToken<List<EventInfo>>()
