/*
 * Orders pairs by their Int first element only; neither the second element nor T affects the
 * order.
 */
package app.view.bridge

internal class PairFirstComparator<T> : Comparator<Pair<Int, *>> {

    override fun compare(p0: Pair<Int, *>, p1: Pair<Int, *>): Int {
        return compareValues(p0.first, p1.first)
    }

}
