package com.jalletia.one

import com.jalletia.one.view.activity.MainActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The Building tab's jobs (part building-a), run from the launcher with the backend stand-in. */
@RunWith(PhoneRunner::class)
class BuildingAJobsTest {

    /** Logs in as alice and opens the Building tab. */
    private fun building(): Phone {
        val phone = Phone().start().settle(3000).login()
        assertEquals(MainActivity::class.java, phone.activity.javaClass)
        return phone.click("navFacilityManagement").settle(3000)
    }

    private fun assertShows(phone: Phone, vararg texts: String) {
        // show() draws the windows: a Compose list lays out its rows on that pass.
        val screen = phone.show().screen()
        for (text in texts) assertTrue("\"$text\" not on the screen:\n$screen", screen.contains(text))
    }

    @Test
    fun buildingTabListsTheOfficeServices() {
        assertShows(building(), "FM aircon extension", "FM season parking", "FM carpark available")
    }

    @Test
    fun airconExtensionListShowsTheApprovedRequest() {
        assertShows(building().click("FM aircon extension").settle(3000), "ACE-", "AHU 10A")
    }

    @Test
    fun seasonParkingListsThePassesAndApplications() {
        val phone = building().click("FM season parking").settle(4000)
        assertShows(phone, "SP-00001")
        assertShows(phone.click("Pending").settle(3000), "SP-00002")
    }

    @Test
    fun cancelASeasonParkingApplication() {
        // The pending application's details offer its cancellation; the reason goes with it.
        val phone = building().click("FM season parking").settle(4000).click("Pending").settle(3000).click("SP-00002").settle(2000)
        phone.click("Cancel application").settle(2000).type("", "Moving office").click("Cancel Application").settle(3000)
        assertShows(phone, "Your application has been cancelled")
        assertEquals("CANCELLED", StandIn.rows("seasonParkings").first { it["referenceNo"].asString == "SP-00002" }["status"].asString)
    }

    @Test
    fun terminateASeasonParking() {
        // The active season parking's details offer its termination; the reason goes with it.
        val phone = building().click("FM season parking").settle(4000).click("SP-00001").settle(2000)
        phone.click("Terminate application").settle(2000).type("", "Moving office").click("Submit").settle(3000)
        assertShows(phone, "Season parking termination confirmation", "Terminated")
        val row = StandIn.rows("seasonParkings").first { it["referenceNo"].asString == "SP-00001" }
        assertEquals("TERMINATED Moving office", row["status"].asString + " " + row["terminatedReason"].asString)
    }

    @Test
    fun newAdHocAirconExtensionIsRequested() {
        // The title bar's plus opens the form, with the user's first unit chosen.
        val phone = building().click("FM aircon extension").settle(3000).click("buttonTitleBarRight").settle(3000)
        assertShows(phone, "New ad hoc extension", "#10-01")
        phone.click("textInputEditAhu").settle(2000).click("AHU 10B").click("buttonTitleBarRight").settle(2000)
        val day = SimpleDateFormat("dd MMM yy", Locale.US).format(Date(System.currentTimeMillis() + 2 * 86_400_000L))
        phone.type("textInputEditStartDate", day).type("textInputEditStartTime", "06:00 PM")
            .type("textInputEditEndDate", day).type("textInputEditEndTime", "08:00 PM").click("checkBoxTnc")
        phone.click("Save").settle(3000)
        val made = StandIn.rows("airconExtensions").last()
        assertEquals("AD_HOC_ON AHU-10B 06:00 PM", listOf("requestType", "ahuReferenceNo", "startTime").joinToString(" ") { made[it].asString })
        assertShows(phone, made["referenceNo"].asString, "AHU 10B", "Ad hoc")
    }

    @Test
    fun carparkAvailabilityShowsTheCarParks() {
        val phone = building().click("FM carpark available").settle(3000)
        assertShows(phone, "Basement 1", "37", "Basement 2", "FULL")
        assertTrue(phone.screen(), !phone.screen().contains("01 Jan 1970"))
    }
}
