package app.feedback.data

import auth.AuthRepository
import com.jalletia.one.feedback.model.Feedback
import feedback.FeedbackService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import repository.FeedbackRepository

class FeedbackRepositoryImpl(
    private val apiService: FeedbackService,
    private val authRepository: AuthRepository,
) : FeedbackRepository {

    override suspend fun loadFeedbackForm():Response<FeedbackForm> {
        // A landlord user id of 0 selects the general categories instead of the landlord's.
        return if(authRepository.getLandlordUserId() != 0L) {
            apiService.getLandlordFeedbackCategories(landlordUserId = authRepository.getLandlordUserId())
        }else{
            apiService.getFeedbackCategories()
        }
    }

    override suspend fun submitFeedback(feedback: Feedback):Response<ApiResponse> {

        val feedbackTypeReqBody = MultipartBody.Part.createFormData(
            "feedbackType", feedback.feedbackType
        )
        val fbDescReqBody = MultipartBody.Part.createFormData(
            "description", feedback.description
        )
        // A missing category is sent as an empty string, so these parts are always present here.
        val fbCatReqBody = MultipartBody.Part.createFormData(
            "feedbackCategory", feedback.type?.code ?: ""
        )
        val fbCatDescReqBody = MultipartBody.Part.createFormData(
            "feedbackCategoryDesc", feedback.type?.label ?: ""
        )
        val uploadImgReqBody = feedback.image?.let { imageFile ->
            val requestFile = imageFile.asRequestBody("image/*".toMediaType())
            MultipartBody.Part.createFormData(
                "uploadImage", imageFile.name, requestFile
            )
        }
       return apiService.sendFeedbackEmail(
            feedbackType = feedbackTypeReqBody,
            feedbackDesc = fbDescReqBody,
            feedbackCategory = fbCatReqBody,
            feedbackCategoryDesc = fbCatDescReqBody,
            uploadImage = uploadImgReqBody
        )
    }

    override suspend fun updateFeedback(feedback: Feedback):Response<ApiResponse> {

        val feedbackTypeReqBody = MultipartBody.Part.createFormData(
            "feedbackType", feedback.feedbackType
        )
        val fbDescReqBody = MultipartBody.Part.createFormData(
            "description", feedback.description
        )
        // Here a missing category, label, contact number or place of visit yields a null part
        // instead of an empty value.
        val fbCatReqBody :MultipartBody.Part? = feedback.type?.code?.let {
            MultipartBody.Part.createFormData(
                "feedbackCategory", it
            )
        }
        val fbCatDescReqBody :MultipartBody.Part? = feedback.type?.label?.let {
            MultipartBody.Part.createFormData(
                "feedbackCategoryDesc",  it
            )
        }
        val contactNoReqBody :MultipartBody.Part? = feedback.contactNumber?.let {
            MultipartBody.Part.createFormData(
                "contactNo",  it
            )
        }
        val placeOfVisitReqBody :MultipartBody.Part? = feedback.placeOfVisit?.let {
            MultipartBody.Part.createFormData(
                "placeOfVisit",  it
            )
        }

        val uploadImgReqBody = feedback.image?.let { imageFile ->
            val requestFile = imageFile.asRequestBody("image/*".toMediaType())
            MultipartBody.Part.createFormData(
                "uploadImage", imageFile.name, requestFile
            )
        }


        return apiService.sendOfficeFeedbackEmail(
            landlordUserId = authRepository.getLandlordUserId(),
            feedbackType = feedbackTypeReqBody,
            feedbackDesc = fbDescReqBody,
            feedbackCategory = fbCatReqBody,
            feedbackCategoryDesc = fbCatDescReqBody,
            contactNumber = contactNoReqBody,
            placeOfVisit = placeOfVisitReqBody,
            uploadImage = uploadImgReqBody
        )
    }

    /**
     * This always uses the general categories, whatever the landlord id.
     */
    override suspend fun loadFeedbackList():Response<FeedbackForm> {
        return apiService.getFeedbackCategories()
    }
}
