/*
 * Acts as a zero-argument callback chosen by type: 0 and 1 build log strings from a cipher wrapper
 * or a Retrofit response, 2 refills and enables the booking fragment's input, and every other
 * value opens the recurring-extension time screen. Target is cast per branch, so it must match the
 * type.
 */
package com.jalletia.one.view.activity

import elrerel.FmRecurringExtensionTimeFragment
import elrerel.NewRecurringExtensionFragment
import app.booking.ui.BookingCreationFragment
import bundles.BundleFactory
import app.security.crypto.CipherTextWrapper
import res.StringResIds
import retrofit2.Response
import auth.coroutines.ResponseStringHelpers

class DeferredMessageSupplier(val target: Any?, val type: Int) : Function0<Any?> {
override fun invoke(): Any? {
if (type == 0) {
val wrapper = target as CipherTextWrapper
return "login: wrapper = " + wrapper
}
if (type == 1) {
val response = target as Response<*>
return ResponseStringHelpers.concatResponse("verifyTenant: response = ", response)
}
if (type == 2) {
val fragment = target as BookingCreationFragment
// binding!! throws if the fragment's binding is null, so this branch must run while the view
// exists.
val usernameInput = fragment.binding!!
val text = usernameInput.systemInput
text.setText(StringResIds.n_a)
val pinInput = fragment.binding!!
pinInput.systemInput.isEnabled = true
return Unit
}
val extensionFragment = target as NewRecurringExtensionFragment
val host = extensionFragment.mainActivity
// Without a host activity there is nothing to navigate from, so the callback just returns.
if (host == null) {
return Unit
} else {
val req = extensionFragment.buildExtensionRequest()
val slots = extensionFragment.getTimeSlots()
// A null slot list is passed on as empty, so the next fragment always receives a list argument.
val safeSlots = slots ?: emptyList()
val nextFragment = FmRecurringExtensionTimeFragment()
val extrasPairs = arrayOf(
"ARG_REQUEST_KEY" to "FmNewRecurringExtensionFragment#REQUEST_KEY",
"ARG_REQUEST" to req,
"ARG_TIMESLOTS" to safeSlots
)
val finalBundle = BundleFactory.create(*extrasPairs)
nextFragment.arguments = finalBundle
BaseActivity.navigateTo(host, nextFragment)
return Unit
}
}
}
