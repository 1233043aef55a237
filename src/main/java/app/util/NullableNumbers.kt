package app.util

object NullableNumbers {
    fun orZeroInt(number: Int?): Int = number ?: 0
    fun orZeroDouble(number: Double?): Double = number ?: 0.0
    fun orZeroLong(number: Long?): Long = number ?: 0L
    fun orZero(number: Double?): Double = orZeroDouble(number)
}
