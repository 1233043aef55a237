/*
 * Retrofit interface for a multipart POST of a file part and a module part to one office centre's
 * system-files upload path; officeCentreId fills the path segment.
 */
package app.upload

import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.system.model.SystemFile
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface SystemFileUploadApi {
    @Multipart
    @POST("office-centres/{officeCentreId}/system-files/upload")
    suspend fun uploadFile(
        @Path("officeCentreId") officeCentreId: Long,
        @Part file: MultipartBody.Part?,
        @Part module: MultipartBody.Part
    ): Response<BackEndResponse<SystemFile>>?
}
