/*
 * Preserves the FlexBookingDetailsResponse list element type so Gson can deserialize such lists.
 */
package com.jalletia.one.facility.viewmodel

import com.google.gson.reflect.TypeToken
import com.jalletia.one.facility.model.FlexBookingDetailsResponse

class FlexBookingDetailsListTypeToken : TypeToken<List<FlexBookingDetailsResponse>>()
