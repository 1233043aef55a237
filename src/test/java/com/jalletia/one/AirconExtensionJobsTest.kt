package com.jalletia.one

import backend.BackendStandIn
import com.jalletia.one.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The Building tab's air-con extension jobs, run from the launcher with the backend stand-in. */
@RunWith(PhoneRunner::class)
class AirconExtensionJobsTest {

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
    fun cancelADateOfARecurringExtension() {
        // The recurring request's details show its next date; its dates list opens from there, and the
        // checked date is cancelled with a reason through the title bar's delete.
        val phone = building().click("Aircon extension").settle(3000).click("ACE-00602").settle(3000)
        assertShows(phone, "Recurring", "Upcoming", "2027-01-04", "Alice Tan on 2026-12-01", "Harbour Tower Management on 2026-12-02")
        phone.click("View recurring").settle(3000).click("2027-01-11").click("buttonTitleBarRight").settle(2000)
        phone.type("textInputEditReason", "Away that day").click("Terminate").settle(3000)
        assertShows(phone, "2027-01-04", "2027-01-18")
        assertTrue(phone.screen(), !phone.screen().contains("2027-01-11"))
        val date = StandIn.rows("airconExtensionInstances").first { it["startDate"].asString == "2027-01-11" }
        assertEquals("CANCELLED Away that day", date["status"].asString + " " + date["terminatedReason"].asString)
    }

    @Test
    fun newAdHocAirconExtensionIsRequested() {
        // The title bar's plus opens the form, with the user's first unit chosen. After the start date, the start
        // time, the end date and the end time are picked from their menus, each filled from the pick before it.
        val phone = building().click("Aircon extension").settle(3000).click("buttonTitleBarRight").settle(3000)
        assertShows(phone, "New ad hoc extension", "#10-01")
        phone.click("textInputEditAhu").settle(2000).click("AHU 10B").click("buttonTitleBarRight").settle(2000)
        val day = SimpleDateFormat("dd MMM yyyy", Locale.US).format(Date(System.currentTimeMillis() + 2 * 86_400_000L))
        phone.type("textInputEditStartDate", day).settle(2000).click("textInputEditStartTime").click("06:00 PM").settle(2000)
        phone.click("textInputEditEndDate").click(day).settle(2000).click("textInputEditEndTime").click("08:00 PM")
        phone.click("checkBoxTnc").click("Save").settle(3000)
        val made = StandIn.rows("airconExtensions").last()
        assertEquals("AD_HOC_ON AHU-10B 06:00 PM 08:00 PM", listOf("requestType", "ahuReferenceNo", "startTime", "endTime").joinToString(" ") { made[it].asString })
        assertShows(phone, made["referenceNo"].asString, "AHU 10B", "Ad hoc")
    }

    @Test
    fun requestARecurringExtension() {
        // The empty Scheduled tab offers the type sheet; the form takes a unit, its AHU, the dates and a weekly
        // time slot from the time slot list, then the T&C and Save.
        (BackendStandIn.store().table("airconExtensions") as MutableList<*>).clear() // alice's (all the seed's)
        val phone = building().click("Aircon extension").settle(3000).click("buttonCreate").click("Recurring").settle(3000)
        phone.click("textInputEditUnit").click("#10-01").settle(2000).click("textInputEditAhu").settle(2000)
        phone.click("AHU 10B").click("buttonTitleBarRight").settle(2000)
        val day = { days: Int -> SimpleDateFormat("dd MMM yy", Locale.US).format(Date(System.currentTimeMillis() + days * 86_400_000L)) }
        phone.type("textInputEditStartDate", day(2)).type("textInputEditEndDate", day(9))
        phone.click("textInputEditExtensionTime").settle(2000).click("buttonTitleBarRight").settle(3000)
        assertShows(phone, "Monday", "06:00 PM", "07:00 PM")
        phone.click("buttonTitleBarRight").settle(3000).click("buttonTitleBarLeft").settle(2000)
        assertShows(phone, "New recurring extension", "Monday")
        phone.click("checkBoxTnc").click("Save").settle(3000)
        val made = StandIn.rows("airconExtensions").last()
        assertEquals("RECURRING AHU-10B MONDAY 06:00 PM", listOf(made["requestType"], made["ahuReferenceNo"],
            made["recurringDays"].asJsonArray[0].asJsonObject["day"], made["recurringDays"].asJsonArray[0].asJsonObject["startTime"]).joinToString(" ") { it.asString })
        assertShows(phone, made["referenceNo"].asString, "Recurring")
    }
}
