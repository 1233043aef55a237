package com.jalletia.one.view.fragment.community.events

/**
 * Where a registration goes next (registerEvent's onDestination, WaitlistRegisterAction): the
 * destination becomes the fragment's pendingDestination, which the timeslot screen then opens, as
 * its own sign-up and waitlist buttons do.
 */
class RegistrationResultCallback(
    private val fragment: CommunityEventDetailsFragment,
    private val kind: Int,
) : (Timestamped?) -> Unit {
    override fun invoke(destination: Timestamped?) {
        fragment.pendingDestination = destination
    }
}
