package app.notifications.di

import xn.a_2
import xn.b_2

/**
 * Top-level value, so one instance is shared across the package.
 */
val logger: a_2 = b_2.a {}
