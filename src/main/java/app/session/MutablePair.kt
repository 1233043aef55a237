package app.session

import java.io.Serializable

/**
 * Represents a pair of two elements.
 *
 * @param F the type of the first element
 * @param S the type of the second element
 */
data class MutablePair<F, S>(var first: F, var second: S) : Serializable
