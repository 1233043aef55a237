package app.ui3

/**
 * This is not a data class, so two instances with equal fields are still unequal.
 */
internal class BorderContentPair(val border: a3.q3_2, val content: a3.q3_2)
