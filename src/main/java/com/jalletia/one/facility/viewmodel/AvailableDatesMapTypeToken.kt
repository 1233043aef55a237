/*
 * Keeps the full generic map type so Gson can deserialize request-to-available-dates maps.
 */
package com.jalletia.one.facility.viewmodel

import com.google.gson.reflect.TypeToken
import com.jalletia.one.facility.model.AvailableDateResponse
import com.jalletia.one.facility.model.BookingDetailsRequest

class AvailableDatesMapTypeToken : TypeToken<Map<BookingDetailsRequest, List<AvailableDateResponse>>>()
