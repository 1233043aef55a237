/*
 * Declares Retrofit endpoints that list and acknowledge a user's push notifications, each in two
 * forms: one for the user alone and one scoped to an office centre id. Listing is paged and sorted
 * through query parameters and returns PagedData inside BackEndResponse. Acknowledging uses PUT
 * requests whose body is a JsonObject supplied by the caller. All calls are suspend functions that
 * return the raw Retrofit Response, so callers must check the HTTP status and body themselves.
 */
package app.notifications.api

import com.google.gson.JsonObject
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.PagedData
import com.jalletia.one.notifications.model.Notification
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * An API for interacting with backend push notifications.
 */
interface NotificationApi {
    /**
     * page and pageSize are sent as the page and limit query parameters. The sort property and
     * direction strings are passed through exactly as given.
     */
    @GET("users/{userId}/push-notifications")
    suspend fun getNotifications(
        @Path(value = "userId") userId: Long,
        @Query("page") page: Long,
        @Query("limit") pageSize: Long,
        @Query("sortProperties") sortProperties: String,
        @Query("sortDirection") sortDirection: String,
    ): Response<BackEndResponse<PagedData<Notification>>>

    /**
     * Uses the `{officeCentreId}` path param to fetch notifications from a given office
     * centre context.
     */
    @GET("office-centres/{officeCentreId}/users/{userId}/push-notifications")
    suspend fun getOfficeCentreNotifications(
        @Path(value = "officeCentreId") officeCentreId: Long,
        @Path(value = "userId") userId: Long,
        @Query("page") page: Long,
        @Query("limit") pageSize: Long,
        @Query("sortProperties") sortProperties: String,
        @Query("sortDirection") sortDirection: String,
    ): Response<BackEndResponse<PagedData<Notification>>>

    /**
     * Acknowledges all of the user's notifications in one request and returns a list of
     * notifications.
     */
    @PUT("users/{userId}/push-notifications/ack-all")
    suspend fun ackAllNotifications(
        @Path(value = "userId") userId: Long,
        @Body empty: JsonObject
    ): Response<BackEndResponse<List<Notification>>>

    @PUT("office-centres/{officeCentreId}/users/{userId}/push-notifications/ack-all")
    suspend fun ackAllForOfficeCentre(
        @Path(value = "officeCentreId") officeCentreId: Long,
        @Path(value = "userId") userId: Long,
        @Body empty: JsonObject
    ): Response<BackEndResponse<List<Notification>>>

    /**
     * Acknowledges the single notification named by notificationId and returns one Notification.
     */
    @PUT("users/{userId}/push-notifications/{notificationId}/ack")
    suspend fun ackNotification(
        @Path(value = "userId") userId: Long,
        @Path(value = "notificationId") notificationId: Long,
        @Body empty: JsonObject
    ): Response<BackEndResponse<Notification>>

    @PUT("office-centres/{officeCentreId}/users/{userId}/push-notifications/{notificationId}/ack")
    suspend fun ackOfficeCentreNotification(
        @Path(value = "officeCentreId") officeCentreId: Long,
        @Path(value = "userId") userId: Long,
        @Path(value = "notificationId") notificationId: Long,
        @Body empty: JsonObject
    ): Response<BackEndResponse<Notification>>
}
