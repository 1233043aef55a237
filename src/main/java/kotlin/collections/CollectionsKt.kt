/*
 * Provides top-level wrappers over standard collection operations: set conversion, windowing,
 * zipping, bulk add and remove, searching and joining. In the mask-taking joins, a set bit swaps
 * an argument for its default, and a clear bit force-unwraps it, so null throws. Helpers that add,
 * remove or retain change the collection passed in, while the rest return new results.
 */
@file:JvmName("CollectionsKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.collections

import format.ElementFormatter
import kotlin.SinceKotlin
import kotlin.random.Random

fun <T> A(list: ArrayList<T>): Set<T> {
    return list.toMutableSet()
}

@SinceKotlin("1.2")
fun <T> B(iterable: Iterable<T>): List<List<T>> {
    // Groups do not overlap and a shorter tail is kept, so 45 items give sizes 20, 20 and 5.
    return iterable.windowed(20, 20, true)
}

fun <T, R> C(iterable: Iterable<T>, list: ArrayList<R>): List<Pair<T, R>> {
    // Pairing stops at the shorter side, so 3 items zipped with 2 give 2 pairs.
    return iterable.zip(list)
}

fun <T> c(collection: MutableCollection<in T>, iterable: Iterable<T>) {
    collection.addAll(iterable)
}

fun <T> d(collection: MutableCollection<in T>, sequence: Sequence<T>) {
    collection.addAll(sequence)
}

fun <T> e(collection: MutableCollection<in T>, array: Array<out T>) {
    collection.addAll(array)
}

fun <T : Comparable<T>> f(list: List<T?>, element: T?): Int {
    // The list must be sorted ascending, nulls first, for the index to be meaningful.
    return list.binarySearch(element)
}

@SinceKotlin("1.2")
fun <T> g(list: List<T>): List<List<T>> {
    // For example, 10 elements give chunks of 4, 4 and 2.
    return list.chunked(4)
}

fun h(iterable: Iterable<*>): Int {
    // Returns the size when the argument is a Collection, otherwise 10.
    return iterable.collectionSizeOrDefault(10)
}

fun <T> i(list: ArrayList<T>): List<T> {
    return list.distinct()
}

fun <T> j(list: List<T>): List<T> {
    // An empty list gives an empty list rather than throwing.
    return list.dropLast(1)
}

fun <T> k(index: Int, list: ArrayList<T>): T {
    return list.elementAt(index)
}

fun <T> l(list: List<T>, predicate: (T) -> Boolean): List<T> {
    return list.filter(predicate)
}

fun <T> m(element: T, list: ArrayList<T>): Int {
    return list.indexOf(element)
}

// Each set bit of mask makes the matching parameter take its default value.
fun n(
    iterable: Iterable<Any?>,
    builder: StringBuilder,
    separator: String?,
    formatter: ElementFormatter?,
    mask: Int
): Appendable {
    // Returns the same builder. With mask 2 the separator becomes ", ", and with the bit clear a
    // null separator throws.
    return iterable.joinTo(
        builder,
        separator = if (mask and 2 != 0) ", " else separator!!,
        transform = if (mask and 64 != 0) null else formatter
    )
}

// Each set bit of mask makes the matching parameter take its default value.
fun <T> o(
    iterable: Iterable<T>,
    separator: CharSequence?,
    prefix: String?,
    postfix: String?,
    transform: ((T) -> CharSequence)?,
    mask: Int
): String {
    // With mask 7, all three strings take defaults, so [1, 2] gives "1, 2".
    return iterable.joinToString(
        separator = if (mask and 1 != 0) ", " else separator!!,
        prefix = if (mask and 2 != 0) "" else prefix!!,
        postfix = if (mask and 4 != 0) "" else postfix!!,
        transform = if (mask and 32 != 0) null else transform
    )
}

@SinceKotlin("1.4")
fun <T : Comparable<T>> p(list: ArrayList<T>): T? {
    // An empty list gives null.
    return list.minOrNull()
}

@SinceKotlin("1.3")
fun <T> q(collection: Collection<T>, random: Random.Default): T {
    return collection.random(random)
}

fun <T> r(iterable: MutableIterable<T>, predicate: (T) -> Boolean) {
    // Removes every element the predicate accepts, in place.
    iterable.removeAll(predicate)
}

fun <T> s(list: MutableList<T>, predicate: (T) -> Boolean) {
    list.removeAll(predicate)
}

@SinceKotlin("1.4")
fun <T> t(list: ArrayList<T>): T? {
    // An empty list gives null instead of throwing.
    return list.removeFirstOrNull()
}

@SinceKotlin("1.4")
fun <T> u(list: ArrayList<T>) {
    list.removeLastOrNull()
}

fun <T> v(set: java.util.AbstractSet<T>, predicate: (T) -> Boolean) {
    // Keeps only elements the predicate accepts.
    set.retainAll(predicate)
}

fun <T> w(collection: Collection<T>): T {
    // Throws unless the collection holds exactly one element.
    return collection.single()
}

fun <T> x(list: List<T>): List<T> {
    // Lists shorter than 2 come back whole.
    return list.takeLast(2)
}

fun y(list: ArrayList<Byte>): ByteArray {
    return list.toByteArray()
}

fun <T> z(list: ArrayList<T>): HashSet<T> {
    return list.toHashSet()
}
