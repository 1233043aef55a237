/*
 * Dials the given number through the fragment's activity, and does nothing when mainActivity is
 * null.
 */
package com.jalletia.one.view.fragment

class PhoneNumberCallback(
    val fragment: InternalBrowserFragment
) : Function1<String, Unit> {
    override fun invoke(phoneNumber: String) {
        fragment.mainActivity?.dialPhone(phoneNumber)
    }
}
