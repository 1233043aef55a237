/*
 * Replaces the shared face-recognition state with a new FaceRecognitionUiState that holds the
 * given results, so every FaceRecognitionUiStateViewModel reading the holder sees that list.
 * FaceResultsUpdater wraps this as a suspend lambda run in a coroutine scope, and its list is cast
 * to CyneZaResponse items without a check.
 */
package com.jalletia.one.view.fragment.access.compose.facerecognition.data

import app.facerecognition.FaceRecognitionUiState
import com.jalletia.one.cyneza.model.CyneZaResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

internal suspend fun updateFaceResults(results: List<CyneZaResponse>) {
    FaceRecognitionUiStateViewModel.UiStateHolder.state.update {
        FaceRecognitionUiState(
            frHistoryList = results
        )
    }
}

/** Coroutine body that puts [results] (CyneZaResponse items) into the shared face-recognition state. */
class FaceResultsUpdater(
    private val results: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = updateFaceResults(results as List<CyneZaResponse>)
}
