/*
 * Provides top-level wrappers over standard array operations: joining to strings, sorting a
 * prefix, binary search, copying ranges, dropping, and filling. The functions that take a mask use
 * each set bit to replace the matching argument with a fixed default. When that bit is clear, a
 * string argument is force-unwrapped, so null throws. The functions share no state, and the copy,
 * sort and fill helpers change the arrays passed in.
 */
@file:JvmName("ArraysKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.collections

import app.locker.paging.LongToStringMapper
import kotlinx.coroutines.internal.Symbol
import kotlin.SinceKotlin

/**
 * No space follows the commas, so doubleArrayOf(1.0, 2.5) gives "[1.0,2.5]".
 */
fun A(array: DoubleArray): String {
    return array.joinToString(",", "[", "]")
}

fun B(array: FloatArray): String {
    return array.joinToString(",", "[", "]")
}

fun C(array: IntArray): String {
    return array.joinToString(",", "[", "]")
}

// Each set bit of mask makes the matching parameter take its default value.
fun D(
    array: LongArray,
    separator: String?,
    prefix: String?,
    postfix: String?,
    mapper: LongToStringMapper?,
    mask: Int
): String {
    // With mask 3 the separator becomes ", " and the prefix becomes "", while postfix must be
    // non-null. Bit 32 passes null as the transform.
    return array.joinToString(
        separator = if (mask and 1 != 0) ", " else separator!!,
        prefix = if (mask and 2 != 0) "" else prefix!!,
        postfix = if (mask and 4 != 0) "" else postfix!!,
        transform = if (mask and 32 != 0) null else mapper
    )
}

// Each set bit of mask makes the matching parameter take its default value.
fun <T> E(
    array: Array<out T>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((T) -> CharSequence)?,
    mask: Int
): String {
    return array.joinToString(
        separator = if (mask and 1 != 0) ", " else separator!!,
        prefix = if (mask and 2 != 0) "" else prefix!!,
        postfix = if (mask and 4 != 0) "" else postfix!!,
        transform = if (mask and 32 != 0) null else transform
    )
}

/**
 * Unlike z, no space follows the commas, so [1, 2] gives "[1,2]".
 */
fun F(array: ShortArray): String {
    return array.joinToString(",", "[", "]")
}

/**
 * Sorts only indices 0 until toIndex in place. A toIndex above the size, or a negative one,
 * throws.
 */
fun G(toIndex: Int, array: IntArray) {
    array.sort(0, toIndex)
}

fun <T> H(comparator: Comparator<in T>, toIndex: Int, array: Array<T>) {
    array.sortWith(comparator, 0, toIndex)
}

/**
 * The result is meaningful only on an array sorted ascending. A missing element returns minus the
 * insertion point minus one, so 2f in [1f, 3f] gives -2.
 */
fun j(array: FloatArray, element: Float): Int {
    return array.binarySearch(element)
}

@SinceKotlin("1.3")
fun k(destinationOffset: Int, startIndex: Int, source: IntArray, destination: IntArray, endIndex: Int) {
    // Copies source[startIndex until endIndex] into destination at destinationOffset. A range that
    // overruns either array throws.
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
fun l(source: CharArray, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
fun m(source: FloatArray, destination: FloatArray, endIndex: Int) {
    source.copyInto(destination, 0, 0, endIndex)
}

@SinceKotlin("1.3")
fun n(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
fun o(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun p(startIndex: Int, endIndex: Int, source: ByteArray, destination: ByteArray) {
    // The destination offset is left at its default of 0.
    source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

// Each set bit of mask makes the matching parameter take its default value.
fun q(destinationOffset: Int, endIndex: Int, source: IntArray, destination: IntArray, mask: Int) {
    // The start index is fixed at 0. With mask 10, bits 2 and 8, a 5-int source fills
    // destination[0..4].
    source.copyInto(
        destination,
        if (mask and 2 != 0) 0 else destinationOffset,
        0,
        if (mask and 8 != 0) source.size else endIndex
    )
}

fun r(source: FloatArray, destination: FloatArray) {
    // Always copies source indices 0..5, so source needs at least 6 elements and destination needs
    // room for 6.
    source.copyInto(destination, endIndex = 6)
}

fun s(source: LongArray, destination: LongArray, destinationOffset: Int) {
    // Copies the whole source, so destination needs destinationOffset + source.size slots.
    source.copyInto(destination, destinationOffset)
}

// Each set bit of mask makes the matching parameter take its default value.
fun <T> t(source: Array<out T>, endIndex: Int, mask: Int, destination: Array<T>): Array<T> {
    // Returns destination itself. With bit 8 set, the full source is copied.
    return source.copyInto(destination, 0, 0, if (mask and 8 != 0) source.size else endIndex)
}

fun <T> u(array: Array<out T>): List<T> {
    // Arrays of 7 or fewer elements give an empty list.
    return array.drop(7)
}

fun v(element: Int, array: IntArray) {
    array.fill(element)
}

fun w(array: LongArray) {
    // Overwrites every element with the same fixed constant.
    array.fill(-9187201950435737472L)
}

fun x(array: Array<Any?>, symbol: Symbol) {
    // Every slot ends up holding the same symbol instance.
    array.fill(symbol)
}

fun <T> y(array: Array<out T>, builder: StringBuilder, transform: ((T) -> CharSequence)?) {
    // Appends with the default ", " separator inside angle brackets, so [1, 2] appends "<1, 2>".
    array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

fun z(array: ByteArray): String {
    return array.joinToString(", ", "[", "]")
}
