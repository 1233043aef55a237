package com.jalletia.one

import com.jalletia.one.StandIn.rows
import com.jalletia.one.StandIn.insert
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.BackendStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalletia.one.worker.QrCodeReplenishmentWorker
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Access tab's jobs (part access), run from the launcher with the backend stand-in. */
@RunWith(PhoneRunner::class)
class AccessJobsTest {

    /** Logs in as alice and opens the Access tab. */
    private fun access(): Phone =
        Phone().start().settle(3000).login().click("Access").settle(3000)

    private fun assertShows(phone: Phone, vararg texts: String) {
        val screen = phone.screen()
        for (text in texts) assertTrue("\"$text\" not on the screen:\n$screen", screen.contains(text))
    }

    private fun qrCodesOfAlice() = rows("qrPasses").count { it.get("userId")?.asLong == 1L }

    @Test
    fun dayPickerReturnsThePickedDays() {
        // A recurring booking's weekly days, picked on the day picker.
        val phone = Phone().start().settle(3000).login().click("navFacilityManagement").settle(3000).click("FM facility booking").settle(3000)
            .click("buttonTitleBarRight").settle(2000).click("buttonRecurring").settle(2000).click("frequencyInput").click("Weekly")
            .click("selectedDaysLabel").click("Monday").click("Wednesday").click("Done")
        assertShows(phone, "Monday, Wednesday")
    }

    /** Ticks the unlabelled agreement check box of a Compose screen. */
    private fun tickAgreement() {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        roots.filterIsInstance<View>().flatMap { views(it) }.filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .last { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
