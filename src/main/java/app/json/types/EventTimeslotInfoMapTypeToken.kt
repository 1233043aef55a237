/*
 * Gson type token for a String-keyed map of EventTimeslotInfo values.
 */
package app.json.types

import com.google.gson.reflect.TypeToken
import com.jalletia.one.community.model.EventTimeslotInfo

class EventTimeslotInfoMapTypeToken : TypeToken<Map<String, EventTimeslotInfo>>()
