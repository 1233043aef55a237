/*
 * Keeps the generic map type so Gson can deserialize cached report reasons.
 */
package app.community.events

import com.google.gson.reflect.TypeToken
import com.jalletia.one.common.model.SystemData

class ReportReasonMapType : TypeToken<Map<String, List<SystemData>>>()
