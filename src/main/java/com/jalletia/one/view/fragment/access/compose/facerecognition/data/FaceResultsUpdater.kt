package com.jalletia.one.view.fragment.access.compose.facerecognition.data

import app.facerecognition.FaceRecognitionUiState
import com.jalletia.one.cyneza.model.CyneZaResponse
import kotlinx.coroutines.flow.update

internal suspend fun updateFaceResults(results: List<CyneZaResponse>) {
    // Replaces the state with one built from results alone; an empty list stays empty, not null.
    FaceRecognitionUiStateViewModel.UiStateHolder.state.update {
        FaceRecognitionUiState(
            results = results
        )
    }
}
