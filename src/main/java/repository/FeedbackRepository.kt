package repository

import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.feedback.model.Feedback
import retrofit2.Response

/** Feedback categories and feedback submission (app.feedback.data.FeedbackRepositoryImpl). */
interface FeedbackRepository {
    /** The FEEDBACK categories: the current office's own list with defaults, else the general one. */
    suspend fun loadFeedbackForm(): Response<BackEndResponse<List<SystemData>>>

    /** Sends feedback that is not tied to an office (POST feedback/feedback-email). */
    suspend fun submitFeedback(feedback: Feedback): Response<BackEndResponse<Unit>>

    /** Sends feedback to the current office (POST office-centres/{id}/feedback/feedback-email). */
    suspend fun updateFeedback(feedback: Feedback): Response<BackEndResponse<Unit>>

    /** The general FEEDBACK categories, whatever the office. */
    suspend fun loadFeedbackList(): Response<BackEndResponse<List<SystemData>>>
}
