/*
 * When the OTP flow fails, posts a log message to the fragment's handler; the exception is not
 * used.
 */
package login

import com.jalletia.one.view.activity.CacheLogMessages
import kotlinx.coroutines.flow.FlowCollector

class OtpErrorEmitter(val owner: SignUpOtpFragment) {
    suspend operator fun invoke(
        collector: FlowCollector<*>,
        e: Throwable
    ) {
        owner.handler.post(CacheLogMessages(3))
    }
}
