package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of one liveness check: step progress and retries, and the timer lengths in milliseconds.
 */
class LivenessViewModel : ViewModel() {
    var progressValue = 0
    val progressLiveData = MutableLiveData<Int>()
    var retryCount = 0
    val retryLiveData = MutableLiveData<Int>()
    var successCount = 0
    var failureCount = 0
    val successCountData = lazy { MutableLiveData<Int>() }
    val failureCountData = lazy { MutableLiveData<Int>() }
    /** The check's outcome once known; null while it runs. */
    val resultState = lazy { MutableLiveData<Boolean>() }
    var failureStep = 0
    var actionTimeout = 5000.0
    var actionDuration = 5000.0
    var failureTimeout = 3000.0
    var progressDuration = 5000.0
    var totalDuration = 5000.0
    var tickInterval = 100.0
}
