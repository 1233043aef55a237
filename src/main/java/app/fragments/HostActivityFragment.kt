package app.fragments

import androidx.fragment.app.Fragment

/**
 * The fragment whose back-stack entry ResetBookingFlow closes, by its class name, before it switches
 * to the bookings tab.
 */
class HostActivityFragment : Fragment()
