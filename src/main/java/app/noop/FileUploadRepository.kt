package app.noop

import auth.AuthRepository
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

    override suspend fun uploadFile(request: FileUploadRequest): APIUploadFileResponse {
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
        // A fresh access token is read for each upload and passed as the first argument of the API
        // call.
        val authToken = authRepository.accessToken()

        return apiService
            .uploadFile(authToken, file = filePart, module = modulePart)
    }
}
