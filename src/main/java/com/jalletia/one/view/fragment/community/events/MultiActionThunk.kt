/*
 * Groups four unrelated zero-argument actions into one function object, using kind to decide how
 * its two untyped arguments are cast and used; pairing a kind with the wrong arguments throws
 * ClassCastException. Each branch returns a value: Unit, the map setter's result, an enum
 * descriptor or a log string.
 */
package com.jalletia.one.view.fragment.community.events

import bundles.BundleFactory
import com.jalletia.one.community.model.EventInfo
import com.jalletia.one.viewxt.DateValidatorExcludeDaysOfWeek
import navigation.NavigationController
import serialization.EnumTypeDescriptor
import serialization.EnumTypeSerializer
import serialization.GeneratedDescriptor

/**
 * Small actions selected by [kind]:
 * 0 validates the registration form, 1 opens the event's map url,
 * 2 builds an enum descriptor, anything else formats a validator log line.
 */
class MultiActionThunk(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val fragment = first as CommunityEventDetailsFragment
            val navController = second as NavigationController
            // The refresh flag is set as the pop result before validation, so it is set whether or
            // not the form then validates.
            fragment.setPopResult(BundleFactory.of("KEY_REFRESH_LIST" to java.lang.Boolean.TRUE))
            fragment.validateForm(fragment.registrationForm(), FormValidationCallback(fragment, navController))
            Unit
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val setMapUrl = first as (String) -> Unit
            val eventInfo = second as EventInfo
            // Throws if the event has no map url.
            val str = eventInfo.mapUrl!!
            setMapUrl(str)
        }
        2 -> {
            val serializer = first as EnumTypeSerializer
            val serialName = second as String
            val values = serializer.values
            // The descriptor is sized to the value count, then gets one non-optional element per
            // value in the order of values; three values give three elements.
            val descriptor: GeneratedDescriptor = EnumTypeDescriptor(serialName, values.size)
            for (value in values) {
                descriptor.addElement(value.name, false)
            }
            descriptor
        }
        else -> {
            val dayOfWeek = first as String
            val validator = second as DateValidatorExcludeDaysOfWeek
            "isValid: dayOfWeek = $dayOfWeek | excludedDaysOfWeek = ${validator.normalizedDays}"
        }
    }
}
