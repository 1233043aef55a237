/*
 * Keeps the Map<Long, FacilityTimeSlotInfo> type so Gson can deserialize it.
 */
package com.jalletia.one.facility.viewmodel

import com.google.gson.reflect.TypeToken
import com.jalletia.one.facility.model.FacilityTimeSlotInfo

class TimeSlotMapTypeToken : TypeToken<Map<Long, FacilityTimeSlotInfo>>()
