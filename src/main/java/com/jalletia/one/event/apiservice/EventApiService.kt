/*
 * Declares the Retrofit endpoints for events, event instances and invitations within an office
 * centre. Every call is a suspend function that returns the raw Retrofit Response wrapping a
 * BackEndResponse, so the caller must check the HTTP status and unwrap the payload itself. Most
 * routes share the prefix office-centres/{officeCentreId}/{eventPath}/{eventPathId}, where
 * eventPath is a plain string such as an EventPath path value and eventPathId is the id under that
 * segment. The other routes are fixed to users/{userId}, and the last one addresses the centre and
 * the user by UUID strings instead.
 */
package com.jalletia.one.event.apiservice

import androidx.annotation.Keep

import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.PagedData
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.common.model.UnitInfo
import com.jalletia.one.event.constants.ActivityStatus
import com.jalletia.one.event.model.CancellationRequest
import com.jalletia.one.event.model.EventDetailsRequest
import com.jalletia.one.event.model.EventDetailsResponse
import com.jalletia.one.event.model.EventInstanceDetails
import com.jalletia.one.event.model.EventInvitationDetailsResponse
import com.jalletia.one.event.model.InvitationDetails

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface EventApiService {

    /**
     * The path strings are what callers can put into the {eventPath} segment, for example "units"
     * to reach office-centres/5/units/9/user-events.
     */
    @Keep
    enum class EventPath(val path: String) {
        USERS("users"), UNITS("units");
    }


    /**
     * The request body is typed nullable, unlike cancelEventInstances, and the response carries
     * the event's details.
     */
    @PUT("office-centres/{officeCentreId}/{eventPath}/{eventPathId}/user-events/{eventId}/cancel")
    suspend fun cancelEvent(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("eventPath") eventPath: String,
        @Path("eventPathId") eventPathId: Long,
        @Path("eventId") eventId: Long,
        @Body request: CancellationRequest?
    ): Response<BackEndResponse<EventDetailsResponse>>

    @GET("office-centres/{officeCentreId}/users/{userId}/user-events/unit-drop-down")
    suspend fun getUnitDropDown(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
    ): Response<BackEndResponse<List<UnitInfo>>>

    /**
     * The date goes in as a path segment. Retrofit URL-encodes it because encoded is not set, so a
     * slash in it is escaped rather than adding a segment.
     */
    @GET("office-centres/{officeCentreId}/users/{userId}/facility-bookings/get-monthly-recurrence-option/{date}")
    suspend fun getMonthlyRecurrenceOptions(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("date") date: String,
    ): Response<BackEndResponse<List<SystemData>>>

    /**
     * Only user-scoped. The body type is Unit, so a successful response carries no event data.
     */
    @PUT("office-centres/{officeCentreId}/users/{userId}/user-events/{eventId}/user-event-instances/cancel")
    suspend fun cancelEventInstances(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("eventId") eventId: Long,
        @Body request: CancellationRequest
    ): Response<BackEndResponse<Unit>>

    @GET("office-centres/{officeCentreId}/{eventPath}/{eventPathId}/user-events/{eventId}")
    suspend fun getEvent(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("eventPath") eventPath: String,
        @Path("eventPathId") eventPathId: Long,
        @Path("eventId") eventId: Long
    ): Response<BackEndResponse<EventDetailsResponse>>

    @POST("office-centres/{officeCentreId}/{eventPath}/{eventPathId}/user-events")
    suspend fun createEvent(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("eventPath") eventPath: String,
        @Path("eventPathId") eventPathId: Long,
        @Body details: EventDetailsRequest
    ): Response<BackEndResponse<EventDetailsResponse>>

    /**
     * Uses PUT rather than DELETE and returns the event's details.
     */
    @PUT("office-centres/{officeCentreId}/{eventPath}/{eventPathId}/user-events/{eventId}/remove-invite/{invitationId}")
    suspend fun removeInvitation(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("eventPath") eventPath: String,
        @Path("eventPathId") eventPathId: Long,
        @Path("eventId") eventId: Long,
        @Path("invitationId") invitationId: Long
    ): Response<BackEndResponse<EventDetailsResponse>>

    /**
     * The sort options are fixed in the URL. Retrofit appends eventId after them, as in
     * invitations?sortProperties=createdDate&sortDirection=DESC&eventId=42.
     */
    @GET("office-centres/{officeCentreId}/{eventPath}/{eventPathId}/invitations?sortProperties=createdDate&sortDirection=DESC")
    suspend fun getInvitations(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("eventPath") eventPath: String,
        @Path("eventPathId") eventPathId: Long,
        @Query("eventId") eventId: Long
    ): Response<BackEndResponse<List<InvitationDetails>>>

    @GET("office-centres/{officeCentreId}/users/{userId}/user-events/{eventId}/user-event-instances")
    suspend fun getEventInstances(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("userId") userId: Long,
        @Path("eventId") eventId: Long,
        @Query(value = "statusArray") activityStatus: List<@JvmSuppressWildcards ActivityStatus?>?,
        @Query("page") page: Long,
        @Query("limit") pageSize: Long,
        @Query("sortProperties") sortProperties: String,
        @Query("sortDirection") sortDirection: String,
    ): Response<BackEndResponse<PagedData<EventInstanceDetails>>>

    @PUT("office-centres/{officeCentreId}/{eventPath}/{eventPathId}/user-events/{eventId}")
    suspend fun updateEvent(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("eventPath") eventPath: String,
        @Path("eventPathId") eventPathId: Long,
        @Path("eventId") eventId: Long,
        @Body details: EventDetailsRequest
    ): Response<BackEndResponse<EventDetailsResponse>>

    /**
     * The Kotlin name type is sent as isFuture=true or isFuture=false. Paging uses page and limit.
     */
    @GET("office-centres/{officeCentreId}/{eventPath}/{eventPathId}/user-events")
    suspend fun getUserEvents(
        @Path("officeCentreId") officeCentreId: Long,
        @Path("eventPath") eventPath: String,
        @Path("eventPathId") eventPathId: Long,
        @Query("isFuture") type: Boolean,
        @Query("page") page: Long,
        @Query("limit") pageSize: Long,
        @Query("sortProperties") sortProperties: String,
        @Query("sortDirection") sortDirection: String,
    ): Response<BackEndResponse<PagedData<EventDetailsResponse>>>

    /**
     * Each sortProperties element becomes its own repeated query parameter. The UUIDs are path
     * segments, so Retrofit URL-encodes them.
     */
    @GET("office-centres/uuid/{officeCentreUuid}/users/uuid/{userUuid}/user-events")
    suspend fun getUserEventsByUuid(
        @Path("officeCentreUuid") officeCentreUuid: String,
        @Path("userUuid") userUuid: String,
        @Query("page") page: Long,
        @Query("limit") pageSize: Long,
        @Query("sortProperties") sortProperties: List<String>,
        @Query("sortDirection") sortDirection: String,
        @Query("searchStatus") searchStatus: String,
    ): Response<BackEndResponse<PagedData<EventInvitationDetailsResponse>>>
}
