/*
 * Holds List<FlexBookingDetailsResponse> as a Gson TypeToken, so its element type survives
 * erasure.
 */
package com.jalletia.one.facility.viewmodel

import com.google.gson.reflect.TypeToken
import com.jalletia.one.facility.model.FlexBookingDetailsResponse

class FlexBookingDetailsListType : TypeToken<List<FlexBookingDetailsResponse>>()
