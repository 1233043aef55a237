/*
 * Pairs a Long time with a Float sample, both defaulting to zero.
 */
package app.pointer

data class DataPointAtTime(var time: Long = 0L, var dataPoint: Float = 0f)
