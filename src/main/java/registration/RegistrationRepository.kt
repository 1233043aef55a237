/*
 * Holds a request client built from preferences and, through one static dispatch, hands out either
 * a cold registration flow or that client. The choice depends on an arithmetic test on three
 * integer arguments, and both branches update the shared callCounter and flowCounter.
 */
package registration

import com.assaabloy.mobilekeys.api.analytics.e.a.f_2
import fetch.FetchResult
import kotlinx.coroutines.flow.flow
import prefs.PrefsSnapshot
import app.network2.RequestBuilder

class RegistrationRepository(prefs: PrefsSnapshot) {
    val client: RequestBuilder = RequestBuilder(prefs)

    companion object {
        @JvmField
        var callCounter = 0

        @JvmField
        var flowCounter = 1

        /**
         * Depending on the integer arguments, either builds the registration flow for the repository
         * in `args[0]` and the key in `args[1]`, or returns that repository's [client].
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            // The three-integer expression picks the branch: any result other than 1 builds the
            // flow, which needs args[1] to hold the key.
            val notSecond = second.inv()
            val notFirst = first.inv()
            if ((notFirst or third.inv() or second).inv() * 501 +
                ((notSecond or notFirst).inv() * 1002 +
                    (((notSecond or first).inv() or (notFirst or second or third).inv()) * 501 +
                        (second * -500 + first * -500))) != 1
            ) {
                val repository = args[0] as RegistrationRepository
                val key = args[1] as String
                // The flow is cold, so each collection creates a new RegistrationFetchLambda and
                // runs it.
                val registrationFlow = flow<FetchResult> {
                    with(RegistrationFetchLambda(repository, key)) { collectRegistration() }
                }
                val next = flowCounter + 35
                callCounter = next % 128
                if (next % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return registrationFlow
            }
            val repository = args[0] as RegistrationRepository
            val counter = callCounter
            val next = f_2.a(counter and 0x68, counter or 0x68, 1, 128)
            flowCounter = next
            val requestClient = repository.client
            // (x xor 0x31) + ((x and 0x31) shl 1) equals x + 49, so a next of 100 gives 149 % 128
            // = 21.
            callCounter = ((next xor 0x31) + ((next and 0x31) shl 1)) % 128
            return requestClient
        }
    }
}
