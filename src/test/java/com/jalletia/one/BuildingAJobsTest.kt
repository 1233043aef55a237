package com.jalletia.one

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import com.jalletia.one.view.activity.MainActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The Building tab's office services, season parking and car park jobs, run from the launcher with the backend stand-in. */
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
        assertShows(building(), "Aircon extension", "Season parking", "Carpark availability")
    }

    @Test
    fun accountBadgeShowsTheUsersInitials() {
        assertShows(building(), "<AT>")
    }

    @Test
    fun airconExtensionListShowsTheApprovedRequest() {
        assertShows(building().click("Aircon extension").settle(3000), "ACE-", "AHU 10A")
    }

    @Test
    fun seasonParkingListsThePassesAndApplications() {
        val phone = building().click("Season parking").settle(4000)
        assertShows(phone, "SP-00001")
        assertShows(phone.click("Pending").settle(3000).scroll("SP-00002"), "SP-00002")
        // Past lists the cancelled application once (its instances are asked for apart), with its car park.
        val past = phone.click("Past").settle(3000).screen()
        assertEquals(past, listOf(1, true), listOf(past.split("SP-00003").size - 1, past.contains("Basement 1")))
    }

    @Test
    fun cancelASeasonParkingApplication() {
        // The pending application's details offer its cancellation; the reason goes with it.
        val phone = building().click("Season parking").settle(4000).click("Pending").settle(3000).scroll("SP-00002").click("SP-00002").settle(2000)
        phone.click("Cancel application").settle(2000).type("", "Moving office").click("Confirm").settle(3000)
        assertShows(phone, "Your application has been cancelled", "Cancelled")
        // The details show the application cancelled, with nothing left to cancel.
        assertTrue(phone.screen(), !phone.screen().contains("Pending approval") && !phone.screen().contains("Cancel application"))
        assertEquals("CANCELLED", StandIn.rows("seasonParkings").first { it["referenceNo"].asString == "SP-00002" }["status"].asString)
    }

    @Test
    fun terminateASeasonParking() {
        // The active season parking's details offer its termination; the reason goes with it.
        val phone = building().click("Season parking").settle(4000).click("SP-00001").settle(2000)
        phone.click("Terminate application").settle(2000).type("", "Moving office").click("Submit").settle(3000)
        assertShows(phone, "Your season parking termination has been submitted.", "Terminated")
        val row = StandIn.rows("seasonParkings").first { it["referenceNo"].asString == "SP-00001" }
        assertEquals("TERMINATED Moving office", row["status"].asString + " " + row["terminatedReason"].asString)
    }

    @Test
    fun renewASeasonParking() {
        // The renewable pass's details offer its renewal from the renewal's start; the fee follows the chosen end date.
        val phone = building().click("Season parking").settle(4000).click("SP-00001").settle(2000)
        phone.click("Renew season parking").settle(3000).click("Select end date").settle(1000).click("2027-03-31").settle(3000)
        // Three months at 120.00 with 9% tax.
        assertTrue(phone.screen(), phone.screen().contains("392.40"))
        // (show() fails drawing the drop-down's arrow icon, as on the forms above.)
        val screen = phone.click("Renew parking lot").settle(3000).screen()
        for (text in listOf("Your season parking renewal has been submitted.", "Pending renewal")) assertTrue(screen, screen.contains(text))
        val renewal = StandIn.rows("seasonParkingInstances").single()
        assertEquals("RENEWAL 2027-01-01 2027-03-31", listOf("type", "commencementDate", "endDate").joinToString(" ") { renewal[it].asString })
    }

    @Test
    fun applyForASeasonParking() {
        // New Application opens the form; the car park's first commencement date comes chosen, the fee follows the period.
        val phone = building().click("Season parking").settle(4000).click("New Application").settle(3000)
        phone.type("Vehicle plate no", "SGB4321C").type("Vehicle IU no", "1234509876").click("Electric").click("Basement 1").settle(3000)
        val start = LocalDate.now().withDayOfMonth(1).plusMonths(1)
        phone.click(start.plusMonths(3).minusDays(1).toString()).settle(3000)
        // Three months at 120.00 with 9% tax. (show() fails here drawing the form top bar icon: its bitmap comes back null.)
        assertTrue(phone.screen(), phone.screen().contains("Total amount payable\n$ 392.40"))
        phone.click("Submit").settle(3000)
        assertTrue(phone.screen(), phone.screen().contains("Your season parking application has been submitted."))
        val made = StandIn.rows("seasonParkings").last()
        assertEquals("SGB4321C CAR ELECTRIC 1 $start", listOf("vehiclePlateNo", "vehicleType", "vehicleCategory", "carParkId", "commencementDate").joinToString(" ") { made[it].asString })
        assertShows(phone.click("OK").settle(3000), made["referenceNo"].asString)
    }

    @Test
    fun payForASeasonParkingOnline() {
        // An application pending payment, at a car park taking both online and PayNow payment, is paid online as chosen
        // and opens the page the backend gives.
        val phone = building().click("Season parking").settle(4000).click("Pending").settle(3000).click("SP-00004").settle(2000)
        phone.click("Make payment").settle(2000).click("Payment online").settle(3000)
        val paid = StandIn.rows("seasonParkingPayments").single()
        assertEquals("504 ONLINE", paid["seasonParkingId"].asString + " " + paid["paymentMethod"].asString)
        val views = generateSequence(listOf<View>(phone.activity.window.decorView)) { level ->
            level.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null }
        }.flatten()
        assertEquals(paid["paymentUrl"].asString, shadowOf(views.filterIsInstance<WebView>().single()).lastLoadedUrl)
    }

    /** The online payment page stays live: its WebView is not destroyed as soon as the screen holds it. */
    @Test
    fun onlinePaymentPageIsNotDestroyed() {
        val phone = building().click("Season parking").settle(4000).click("Pending").settle(3000).click("SP-00004").settle(2000)
        phone.click("Make payment").settle(2000).click("Payment online").settle(3000)
        val views = generateSequence(listOf<View>(phone.activity.window.decorView)) { level ->
            level.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null }
        }.flatten()
        assertFalse(shadowOf(views.filterIsInstance<WebView>().single()).wasDestroyCalled())
    }

    @Test
    fun payForASeasonParkingByPayNow() {
        // A car park taking PayNow only shows its QR, the recipient to pay and the fees, with the screenshot upload.
        val phone = building().click("Season parking").settle(4000).click("Pending").settle(3000).click("SP-00005").settle(2000)
        val screen = phone.click("Make payment").settle(3000).screen()
        // (show() fails drawing the top bar icon here too.)
        for (text in listOf("Save QR code", "Orchid Tower Management", "201912345K", "SP-00005", "27.00", "327.00", "Upload screenshot")) assertTrue(screen, screen.contains(text))
    }

    /** The PayNow screen's screenshot: picked, cropped, uploaded, and the payment sent with its file. */
    @Test
    fun payForASeasonParkingWithAPayNowScreenshot() {
        val phone = building().click("Season parking").settle(4000).click("Pending").settle(3000).click("SP-00005").settle(2000)
        phone.click("Make payment").settle(3000).click("Upload screenshot").settle(2000).click("Gallery").settle(1000)
        val main = phone.activity
        val shot = File.createTempFile("paynow", ".png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47)) }
        answer(phone, main, { it.action == Intent.ACTION_GET_CONTENT }) { Intent().setData(Uri.fromFile(shot)) }
        // The crop screen writes the cropped picture where it was asked to.
        answer(phone, main, { it.component?.className == UCropActivity::class.java.name }) {
            File(UCrop.getOutput(it)!!.path!!).writeBytes(shot.readBytes()); Intent().putExtras(it)
        }
        phone.click("Confirm").settle(4000)
        val file = StandIn.rows("files").last()
        val paid = StandIn.rows("seasonParkingPayments").last()
        assertEquals("PayNow ${file["id"].asLong}", "${paid["paymentMethod"].asString} ${paid["supportDocFileId"].asLong}")
        assertShows(phone, "New Application")
    }

    /** The PayNow screen's QR is saved to the phone's photos. */
    @Test
    fun saveThePayNowQr() {
        val phone = building().click("Season parking").settle(4000).click("Pending").settle(3000).click("SP-00005").settle(2000)
        // The phone's photo store (Phone) writes its first new picture to target/photos/1.jpg.
        val photo = File("target/photos/1.jpg").apply { delete() }
        phone.click("Make payment").settle(3000).click("Save QR code").settle(3000)
        assertTrue(phone.screen(), phone.screen().contains("Saved to photos") && photo.length() > 0)
    }

    /** The active pass's change of vehicle: the new vehicle, a supporting document picked, cropped and uploaded, then sent. */
    @Test
    fun changeTheVehicleOfASeasonParking() {
        val phone = building().click("Season parking").settle(4000).click("SP-00001").settle(2000)
        phone.click("Change of vehicle").settle(3000).type("Vehicle plate no", "sgd2468e").type("Vehicle IU no", "2468013579").click("Electric")
        phone.click("Gallery").settle(1000)
        val main = phone.activity
        val doc = File.createTempFile("logcard", ".png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47)) }
        answer(phone, main, { it.action == Intent.ACTION_GET_CONTENT }) { Intent().setData(Uri.fromFile(doc)) }
        answer(phone, main, { it.component?.className == UCropActivity::class.java.name }) {
            File(UCrop.getOutput(it)!!.path!!).writeBytes(doc.readBytes()); Intent().putExtras(it)
        }
        phone.click("terms and conditions").click("Done").settle(4000)
        assertShows(phone, "Your change of vehicle has been submitted.", "Pending change of vehicle")
        val change = StandIn.rows("seasonParkingInstances").single()
        assertEquals("CHANGE_OF_VEHICLE SGD2468E 2468013579 ELECTRIC ${StandIn.rows("files").last()["id"].asLong}",
            listOf("type", "vehiclePlateNo", "vehicleIuNo", "vehicleCategory", "supportDocFileId").joinToString(" ") { change[it].asString })
        // The details now show the backend's answer: its renewal takes the picked end date (three months at 120.00 with 9% tax).
        phone.click("Renew season parking").settle(3000).click("Select end date").settle(1000).click("2027-03-31").settle(3000)
        assertTrue(phone.screen(), phone.screen().contains("392.40"))
    }

    /** Answers the activity the app started for a result (the picker, the crop screen) as it would. */
    private fun answer(phone: Phone, main: Activity, asked: (Intent) -> Boolean, data: (Intent) -> Intent) {
        val request = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { asked(it.intent) }
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, data(request.intent))
        phone.settle(3000)
    }

    @Test
    fun carparkAvailabilityShowsTheCarParks() {
        val phone = building().click("Carpark availability").settle(3000)
        assertShows(phone, "Basement 1", "37", "Basement 2", "FULL")
        assertTrue(phone.screen(), !phone.screen().contains("01 Jan 1970"))
    }
}
