package com.jalletia.one

import backend.BackendStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalletia.one.view.activity.MainActivity
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The jobs of part building-b (facility bookings, circulars, concierge loan items, feedback,
 * handyman requests), driven from the Building tab with the backend stand-in.
 */
@RunWith(PhoneRunner::class)
class BuildingBJobsTest {
    /** The stand-in's rows of a table (its Gson classes are not the sandbox's, so rows pass as text). */
    private fun rows(table: String): List<JsonObject> =
        (BackendStandIn.store().table(table) as List<Any?>).map { JsonParser.parseString(it.toString()).asJsonObject }

    private fun insert(table: String, json: String) {
        val loader = BackendStandIn::class.java.classLoader
        val row = Class.forName("com.google.gson.JsonParser", true, loader).getMethod("parseString", String::class.java).invoke(null, json)
        val store = BackendStandIn.store()
        store.javaClass.getMethod("insert", String::class.java, Class.forName("com.google.gson.JsonObject", true, loader)).invoke(store, table, row)
    }

    /** A one-time booking of Meeting Room A by alice: tomorrow for an hour from [hour], or (now) from an hour ago to in an hour. */
    private fun seedBooking(id: Long, hour: Int = 10, now: Boolean = false) {
        val start = if (now) LocalDateTime.now().minusHours(1) else LocalDate.now().plusDays(1).atTime(hour, 0)
        val end = if (now) LocalDateTime.now().plusHours(1) else start.plusHours(1)
        val date = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)
        val time = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
        insert("bookings", """{"id":$id,"userId":1,"officeCentreId":101,"facilityId":201,"referenceNo":"FB$id",
            "title":"Team sync $id","bookedDateTimeStamp":${System.currentTimeMillis()},"status":"APPROVED",
            "startDate":"${start.format(date)}","endDate":"${start.format(date)}","startTime":"${start.format(time)}",
            "endTime":"${end.format(time)}","allDay":false,"recurrenceFrequency":"ONE_TIME",
            "instances":[{"id":${id + 1},"date":"${start.toLocalDate()}","status":"ACTIVE"}]}""")
    }

    /** Makes alice an admin of her office (handyman requests are for admins). */
    private fun makeAdmin() {
        val loader = BackendStandIn::class.java.classLoader
        val role = Class.forName("com.google.gson.JsonParser", true, loader).getMethod("parseString", String::class.java)
            .invoke(null, """{"name":"Sub admin","code":"SUB_ADMIN"}""")
        val user: Any = BackendStandIn.store().javaClass.getMethod("user", Long::class.javaPrimitiveType).invoke(BackendStandIn.store(), 1L)
        val init = user.javaClass.getMethod("getAsJsonObject", String::class.java).invoke(user, "initialize")
        val roles = init.javaClass.getMethod("getAsJsonArray", String::class.java).invoke(init, "roles")
        roles.javaClass.getMethod("add", Class.forName("com.google.gson.JsonElement", true, loader)).invoke(roles, role)
    }

    /** Picks the [index]th option of a drop-down field, as a person picks it from the open list. */
    private fun choose(phone: Phone, field: String, index: Int): Phone {
        phone.click(field)
        val id = phone.activity.resources.getIdentifier(field, "id", phone.activity.packageName)
        phone.activity.findViewById<android.widget.AutoCompleteTextView>(id)!!.apply { listSelection = index; performCompletion() }
        return phone.settle(500)
    }

    /** Logs in as alice and opens the Building tab. */
    private fun building(): Phone {
        val phone = Phone().start().settle(3000).login()
        assertEquals(MainActivity::class.java, phone.activity.javaClass)
        return phone.click("navFacilityManagement").settle(3000)
    }

    private fun assertShows(phone: Phone, vararg texts: String) {
        val screen = phone.screen()
        for (text in texts) assertTrue("\"$text\" not on the screen:\n$screen", screen.contains(text))
    }

    @Test
    fun myBookingsListsTheUpcomingBookingAndItsDetails() {
        seedBooking(9100, hour = 8)
        val phone = building().click("FM facility booking").settle(3000)
        assertShows(phone, "Upcoming", "Pending", "Past", "Team sync 9100")
        assertShows(phone.click("Team sync 9100").settle(3000), "Meeting Room A")
    }

    @Test
    fun cancelABookingFromItsDetails() {
        seedBooking(9200)
        val phone = building().click("FM facility booking").settle(3000).click("Team sync 9200").settle(3000)
        phone.click("Cancel booking").settle(2000).type("textInputEditReason", "Meeting moved").click("buttonCancel").settle(3000)
        assertEquals("CANCELLED", rows("bookings").first { it["id"].asLong == 9200L }["status"].asString)
    }

    @Test
    fun borrowALoanItemFromTheConcierge() {
        val phone = building().click("FM concierge services").settle(3000).click("FM loan items").settle(3000)
        assertShows(phone, "Lobby Concierge", "Umbrella", "Phone Charger")
        phone.click("Umbrella").settle(3000).click("buttonLoan").settle(3000)
        assertTrue(phone.screen(), rows("loans").any { it["userId"].asLong == 1L && it["loanItemId"].asLong == 1L && it["status"].asString == "BOOKED" })
    }

    @Test
    fun sendGeneralFeedbackWithACategory() {
        val phone = building().click("FM general feedback").settle(3000)
        choose(phone, "textInputDropDownType", 0).type("textInputEditPlace", "Lobby").type("textInputEditDetails", "The lobby floor is wet.").click("buttonTitleBarRight").settle(3000)
        assertTrue(phone.screen(), rows("feedback").any { it.toString().contains("The lobby floor is wet.") })
    }

    @Test
    fun askForAHandyman() {
        makeAdmin()
        val phone = building().click("FM handyman services").settle(3000)
            .type("textInputEditRequestType", "Fix a leaking tap").type("textInputEditDetails", "The pantry tap leaks.")
            .type("textInputEditContactNumber", "91234567").click("checkBoxTnc").click("buttonTitleBarRight").settle(3000)
        assertTrue(phone.screen(), rows("feedback").any { it.toString().contains("The pantry tap leaks.") })
    }
}
