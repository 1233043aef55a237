package app.lambdas

import androidx.work.d_2
import com.jalletia.one.worker.QrCodeReplenishmentWorker
import java.util.concurrent.CancellationException

class ReplenishVelteMexCodesAction(private val worker: QrCodeReplenishmentWorker) {
    suspend operator fun invoke(): d_2.a_2 {
        val scope = worker.scope
        return if (worker.authRepository.isAuthExpired()) {
            scope.emit(ConstantMessageSupplier(0))
            d_2.a_2.a_3()
        } else {
            runCatching {
                val response = worker.qrRepository.refreshQrCode()
                scope.post(UiMessageSupplier(response, 0))
                response.body()?.success ?: false
            }.onFailure { throwable ->
                scope.error(throwable, ReplenishErrorMessageSupplier())
                if (throwable is CancellationException) throw throwable
            }.getOrDefault(false).let { success ->
                if (success) d_2.a_2.c_2() else d_2.a_2.b_2()
            }
        }
    }
}
