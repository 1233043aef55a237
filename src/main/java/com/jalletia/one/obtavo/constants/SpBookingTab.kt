/*
 * Booking tabs, with ordinals running ACTIVE 0, PENDING 1, PAST 2.
 */
package com.jalletia.one.obtavo.constants

enum class SpBookingTab { ACTIVE, PENDING, PAST }
