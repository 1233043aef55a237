package app.noop

import auth.AuthRepository
import com.jalletia.common.model.Resource
import app.upload.SystemFileUploadApi
import com.jalletia.one.system.model.FileUploadRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import upload.api.FileUploadService
import io.github.oshai.kotlinlogging.KotlinLogging

/**
 * Uploads one file together with its module name as a multipart request.
 */
class FileUploadRepository(
    private val apiService: SystemFileUploadApi,
    private val authRepository: AuthRepository,
) : FileUploadService {

    init {
        KotlinLogging.logger {}
    }

    override suspend fun uploadFile(request: FileUploadRequest): Any? {
        // Creates part for file
        val fileRequestBody = request.file.asRequestBody()
        // The form field is named "file" and carries the file's own name as its filename.
        val filePart = MultipartBody.Part.createFormData(
            name = "file",
            filename = request.file.name,
            body = fileRequestBody
        )

        // Creates part for module
        val modulePart = MultipartBody.Part.createFormData(name = "module", value = request.module)
        // The upload goes to the current office centre's system files.
        val officeCentreId = authRepository.getOfficeCentreId()

        val response = apiService
            .uploadFile(officeCentreId, file = filePart, module = modulePart)
        // The view model posts the result as a Resource of the uploaded file.
        val body = response?.body()
        return if (response?.isSuccessful == true && body?.data != null) {
            Resource.success(body.data)
        } else {
            Resource.error(body?.message ?: response?.message(), response?.code(), null)
        }
    }
}
