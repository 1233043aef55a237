package app.common.di

import xn.b_2

/**
 * Kotlin object: instance is created once, on first access.
 */
object ServiceHolder {
    val instance = b_2.a {}
}
