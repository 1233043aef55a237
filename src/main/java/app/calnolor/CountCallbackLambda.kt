package app.calnolor

import s1.b_2

class CountCallbackLambda(
    private val onCountChanged: (Int) -> Unit,
    private val counterState: b_2
) {
    suspend operator fun invoke() {
        // p() is read twice, so the logged value and the reported value come from separate reads.
        AnalyticsTracker.log { "page ${counterState.p()}" }
        onCountChanged(counterState.p())
    }
}
