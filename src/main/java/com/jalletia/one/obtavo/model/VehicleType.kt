/*
 * Pairs each vehicle kind with a code string and an iuStart string.
 */
package com.jalletia.one.obtavo.model

import androidx.annotation.Keep

@Keep
enum class VehicleType(val code: String, val iuStart: String) {
	Car(code = "CAR", iuStart = "1"),
	Motorcycle(code = "MOTORCYCLE", iuStart = "0")
}
