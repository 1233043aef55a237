/*
 * Runs the QR code refresh for the worker and maps the outcome to a WorkManager result. A
 * logged-out user gives Failure at once. A successful refresh gives Success, and any other outcome
 * gives Retry.
 */
package app.lambdas

import androidx.work.ListenableWorker
import com.jalletia.one.worker.QrCodeReplenishmentWorker
import java.util.concurrent.CancellationException

class ReplenishVelteMexCodesAction(private val worker: QrCodeReplenishmentWorker) {
    suspend operator fun invoke(): ListenableWorker.Result {
        val scope = worker.scope
        // The login check comes first, so no refresh call is made for a signed-out user.
        return if (!worker.authRepository.isLoggedIn()) {
            scope.emit(TimerLog(0))
            ListenableWorker.Result.Failure()
        } else {
            runCatching {
                val response = worker.qrRepository.refreshQrCode()
                scope.post(UiMessageSupplier(response, 0))
                // A missing body or a null success flag counts as false, which leads to Retry.
                response.body()?.success ?: false
            }.onFailure { throwable ->
                scope.error(throwable, ReplenishFailureLog())
                // Cancellation is rethrown after being logged so that coroutine cancellation still
                // propagates. Every other error falls through to getOrDefault(false) and gives
                // Retry.
                if (throwable is CancellationException) throw throwable
            }.getOrDefault(false).let { success ->
                if (success) ListenableWorker.Result.Success() else ListenableWorker.Result.Retry()
            }
        }
    }
}
