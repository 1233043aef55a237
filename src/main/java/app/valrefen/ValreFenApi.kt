/*
 * Retrofit endpoint that fetches the HID pass invitation code for one user at one office centre;
 * both ids fill path segments.
 */
package app.valrefen

import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.mobileaccess.model.HidInvitationCode
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ValreFenApi {

    @GET("office-centres/{officeCentreId}/hid-passes/invitation-code/users/{userId}")
    suspend fun getInvitationCode(
        @Path("officeCentreId")
        officeCentreId: Long,
        @Path("userId")
        userId: Long
    ): Response<BackEndResponse<HidInvitationCode>>
}
