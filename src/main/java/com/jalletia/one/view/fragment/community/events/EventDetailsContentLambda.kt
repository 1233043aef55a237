/*
 * Exposes the fragment's EventDetailsContent composable as a function object, so invoking it
 * renders that content.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.compose.runtime.Composable

internal class EventDetailsContentLambda(
    private val fragment: CommunityEventDetailsFragment,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() =
        fragment.EventDetailsContent()
}
