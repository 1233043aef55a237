package com.jalletia.one.view.fragment.access.compose.facerecognition.data

import androidx.lifecycle.ViewModel
import app.facerecognition.FaceRecognitionUiState
import com.jalletia.one.cyneza.model.CyneZaResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FaceRecognitionUiStateViewModel : ViewModel() {
    // State shared by all instances of the view model.
    object UiStateHolder {
        /**
         * Starts with no results; because it lives in an object, every view model instance shares
         * this state.
         */
        val state = MutableStateFlow(value = FaceRecognitionUiState(frHistoryList = null))
    }

    /**
     * Read-only view; writes go through UiStateHolder.state.
     */
    val uiState: StateFlow<FaceRecognitionUiState> = UiStateHolder.state.asStateFlow()

    /** Shows [list] as the face-recognition pass history. */
    fun updateCyneZaList(list: List<CyneZaResponse>) {
        UiStateHolder.state.value = FaceRecognitionUiState(frHistoryList = list)
    }
}
