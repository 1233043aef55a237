package com.jalletia.one

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import backend.BackendStandIn
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalletia.one.service.JalletiaFirebaseMessagingService
import com.jalletia.one.view.activity.LoginActivity
import com.jalletia.one.view.activity.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The jobs of the Activities tab, perks, surveys, pop-ups and polls, notifications, push messages
 * and the emergency broadcast, driven from the main screen with the backend stand-in.
 */
@RunWith(PhoneRunner::class)
class ActivitiesJobsTest {
    /** The stand-in's rows of a table (its Gson classes are not the sandbox's, so rows pass as text). */
    private fun rows(table: String): List<JsonObject> =
        (BackendStandIn.store().table(table) as List<Any?>).map { JsonParser.parseString(it.toString()).asJsonObject }

    private fun insert(table: String, json: String) {
        val loader = BackendStandIn::class.java.classLoader
        val row = Class.forName("com.google.gson.JsonParser", true, loader).getMethod("parseString", String::class.java).invoke(null, json)
        val store = BackendStandIn.store()
        store.javaClass.getMethod("insert", String::class.java, Class.forName("com.google.gson.JsonObject", true, loader)).invoke(store, table, row)
    }

    /** Alice's sign-up to a session of "Lunchtime yoga"; [ended] puts it in her history. */
    private fun signUp(id: Long, ended: Boolean = false) = insert("activityParticipants", """{"id": $id, "userId": 1,
        "activityEventId": 701, "timeslotId": 711, "checkInCode": "ACT-$id", "checkedIn": false, "status": "REGISTERED",
        "startTimestamp": ${if (ended) 1000 else 2051222400000}, "endTimestamp": ${if (ended) 2000 else 2051226000000}}""")

    private fun participant(id: Long) = rows("activityParticipants").first { it["id"].asLong == id }

    /** The Activities tab: its menu item is hidden (AppConstants.ACTIVITIES_TAB_ENABLED), and MainActivity opens it by its id. */
    private fun activitiesTab(): Phone {
        val phone = Phone().start().settle(3000).login()
        (phone.activity as MainActivity).showTabForMenuId(R.id.navActivities)
        return phone.settle(3000)
    }

    /** Answers the activity the app started for a result, as that activity (scanner, gallery) would. */
    private fun answer(phone: Phone, main: Activity, action: String, data: Intent) {
        val request = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.intent.action == action }
        if (phone.activity !== main) phone.activity.finish()
        phone.settle(500)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, data)
        phone.settle(3000)
    }

    @Test
    fun activitySessionsListAndDetails() {
        signUp(741)
        val phone = activitiesTab()
        assertTrue(phone.screen(), phone.screen().contains("Lunchtime yoga") && phone.screen().contains("Noon session"))
        phone.click("Lunchtime yoga").settle(2000)
        assertTrue(phone.screen(), phone.screen().contains("Stretch with us in the garden."))
    }

    @Test
    fun checkInWithSessionQrCode() {
        signUp(742)
        val phone = activitiesTab()
        val main = phone.activity
        phone.click("buttonAttendance")
        answer(phone, main, "com.google.zxing.client.android.SCAN", Intent().putExtra("SCAN_RESULT", "ACT-742").putExtra("SCAN_RESULT_FORMAT", "QR_CODE"))
        assertTrue(participant(742)["checkedIn"].asBoolean)
    }

    @Test
    fun attendanceRemarkWithPhoto() {
        signUp(743, ended = true)
        val phone = activitiesTab()
        phone.click("buttonSwitchView").settle(2000).click("buttonRemarks").settle(2000)
        phone.type("textInputEditRemarks", "Great session")
        val photo = File.createTempFile("remark", ".png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47)) }
        val main = phone.activity
        phone.click("textViewGallery")
        answer(phone, main, Intent.ACTION_GET_CONTENT, Intent().setData(Uri.fromFile(photo)))
        phone.click("buttonSubmit").settle(3000)
        val row = participant(743)
        assertEquals("Great session", row["remarks"].asString)
        assertEquals(1, row["attachmentIds"].asJsonArray.size())
    }

    private fun push(vararg data: Pair<String, String>) {
        val bundle = Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }
        Robolectric.buildService(JalletiaFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
    }

}
