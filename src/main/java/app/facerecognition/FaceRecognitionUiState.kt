/*
 * Holds a face recognition history list of responses, null by default.
 */
package app.facerecognition

import com.jalletia.one.cyneza.model.CyneZaResponse

data class FaceRecognitionUiState(
    val frHistoryList: List<CyneZaResponse>? = null
)
