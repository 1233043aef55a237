package app.network

/**
 * File-level logger, used by ResultCallback in this package.
 */
val logger: xn.a_2 = xn.b_2.a {}
