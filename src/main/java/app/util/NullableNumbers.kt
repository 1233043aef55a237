/*
 * Turns a null Int, Long or Double into zero of the same type, and passes other values through
 * unchanged.
 */
package app.util

object NullableNumbers {
    @JvmStatic fun orZeroInt(number: Int?): Int = number ?: 0
    fun orZeroDouble(number: Double?): Double = number ?: 0.0
    @JvmStatic fun orZeroLong(number: Long?): Long = number ?: 0L
    fun orZero(number: Double?): Double = orZeroDouble(number)
}
