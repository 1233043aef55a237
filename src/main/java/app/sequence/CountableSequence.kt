/*
 * Exposes a Sequence; by default, count walks the whole sequence on every read.
 */
package app.sequence

interface CountableSequence<T> {
	val values: Sequence<T>
	
	val count: Int
		get() = values.count()
}
