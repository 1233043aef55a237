/*
 * Loads feedback category lists and sends feedback as multipart forms through FeedbackService,
 * reading the current office from AuthRepository. Loading the form picks office-specific or
 * general categories by that office id, while loading the list always takes the general ones.
 * Submitting goes to the general endpoint and sends an empty string for a missing category.
 * Updating goes to the office endpoint and leaves out any part whose value is absent. Both senders
 * attach the same optional photo part, and every service response is returned to the caller as it
 * is.
 */
package app.feedback.data

import app.feedback.FeedbackService
import auth.AuthRepository
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.feedback.model.Feedback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import repository.FeedbackRepository
import retrofit2.Response

/**
 * Holds no state of its own; the office id is read from authRepository on each call, so a change
 * of office shows up on the next request.
 */
class FeedbackRepositoryImpl(
    private val apiService: FeedbackService,
    private val authRepository: AuthRepository,
) : FeedbackRepository {

    override suspend fun loadFeedbackForm(): Response<BackEndResponse<List<SystemData>>> {
        // Without a current office (id 0) the general categories are used instead of the office's.
        val officeCentreId = authRepository.getOfficeCentreId()
        return if (officeCentreId != 0L) {
            apiService.getLandlordFeedbackCategories(officeCentreId = officeCentreId)
        } else {
            apiService.getFeedbackCategories()
        }
    }

    override suspend fun submitFeedback(feedback: Feedback): Response<BackEndResponse<Unit>> {
        val feedbackTypeReqBody = MultipartBody.Part.createFormData("feedbackType", feedback.feedbackType)
        val fbDescReqBody = MultipartBody.Part.createFormData("description", feedback.description)
        // A feedback with no type still sends feedbackCategory and feedbackCategoryDesc, each as
        // an empty string, unlike updateFeedback.
        val fbCatReqBody = MultipartBody.Part.createFormData("feedbackCategory", feedback.type?.code ?: "")
        val fbCatDescReqBody = MultipartBody.Part.createFormData("feedbackCategoryDesc", feedback.type?.label ?: "")
        // The Response is returned without checking its status, and there is no try/catch, so any
        // exception from the call reaches the caller.
        return apiService.sendFeedbackEmail(
            feedbackType = feedbackTypeReqBody,
            description = fbDescReqBody,
            categoryType = fbCatReqBody,
            categoryDescription = fbCatDescReqBody,
            image = imagePart(feedback),
        )
    }

    override suspend fun updateFeedback(feedback: Feedback): Response<BackEndResponse<Unit>> {
        val feedbackTypeReqBody = MultipartBody.Part.createFormData("feedbackType", feedback.feedbackType)
        val fbDescReqBody = MultipartBody.Part.createFormData("description", feedback.description)
        // Here a missing category, label, contact number or place of visit leaves its part out
        // instead of sending an empty value.
        val fbCatReqBody = feedback.type?.code?.let { MultipartBody.Part.createFormData("feedbackCategory", it) }
        val fbCatDescReqBody = feedback.type?.label?.let { MultipartBody.Part.createFormData("feedbackCategoryDesc", it) }
        val contactNoReqBody = feedback.contactNumber?.let { MultipartBody.Part.createFormData("contactNo", it) }
        val placeOfVisitReqBody = feedback.placeOfVisit?.let { MultipartBody.Part.createFormData("placeOfVisit", it) }
        // Unlike loadFeedbackForm, this passes the office id even when it is 0.
        return apiService.sendOfficeFeedbackEmail(
            officeCentreId = authRepository.getOfficeCentreId(),
            feedbackType = feedbackTypeReqBody,
            description = fbDescReqBody,
            categoryType = fbCatReqBody,
            categoryDescription = fbCatDescReqBody,
            contactNumber = contactNoReqBody,
            placeOfVisit = placeOfVisitReqBody,
            image = imagePart(feedback),
        )
    }

    /** This always uses the general categories, whatever the office. */
    override suspend fun loadFeedbackList(): Response<BackEndResponse<List<SystemData>>> =
        apiService.getFeedbackCategories()

    /** The photo as the "uploadImage" part, or null (left out) when there is none. */
    private fun imagePart(feedback: Feedback): MultipartBody.Part? = feedback.image?.let { imageFile ->
        val requestFile = imageFile.asRequestBody("image/*".toMediaType())
        MultipartBody.Part.createFormData("uploadImage", imageFile.name, requestFile)
    }
}
