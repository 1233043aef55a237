package com.jalletia.one

import androidx.compose.ui.semantics.SemanticsActions
import com.jalletia.one.StandIn.rows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The community marketplace's jobs, run from the launcher with the backend stand-in (alice, office 101). */
@RunWith(PhoneRunner::class)
class CommunityMarketJobsTest {

    /**
     * Logs in as alice and opens the marketplace page of the Community tab (tapped again when the
     * tab's pages were still being set up by the first tap, as after a fresh start).
     */
    private fun marketplace(): Phone {
        val phone = Phone().start().settle(3000).login().click("Community").settle(3000)
            .click("Community market place").settle(3000)
        repeat(2) { if (!phone.screen().contains("Search")) phone.click("Community market place").settle(3000) }
        return phone
    }

    @Test
    fun postDetailsThenReport() {
        val phone = marketplace().click("Standing desk for sale").settle(2000)
        assertTrue(phone.screen(), phone.screen().contains("Electric, one year old."))
        phone.click("Report post").settle(1000).click("Reason for report").settle(1000).click("Spam").type("", "Sold elsewhere").click("Submit report").settle(2000)
        assertTrue(rows("postReports").toString(), rows("postReports").any { it.get("reason").asString == "Spam" })
    }

    @Test
    fun markOwnPostSold() {
        val phone = marketplace().click("Monitor arm").settle(2000).click("Mark as sold").settle(2000)
        assertTrue(rows("posts").toString(), rows("posts").any { it.get("id").asLong == 1102L && it.get("status").asString == "SOLD" })
        assertTrue(phone.screen(), phone.screen().contains("Marked as sold"))
    }

    @Test
    fun chatListOpens() {
        val phone = marketplace().click("Chat").settle(2000)
        assertTrue(phone.screen(), phone.screen().contains("No chat history"))
    }

    /** The sell screen offers the item conditions that the backend keeps. */
    @Test
    fun sellPostScreenOffersConditions() {
        val phone = marketplace().click("Post").settle(1000).click("Create a new post").settle(2000)
        assertTrue(phone.screen(), phone.screen().contains("Read guidelines"))
        phone.click("Select condition").settle(1000)
        assertTrue(phone.screen(), phone.screen().contains("Used"))
    }

    @Test
    fun retailStoreOrderingListsStores() {
        val phone = marketplace().click("Community opc").settle(3000)
        assertTrue(phone.screen(), phone.screen().contains("Bean Bar"))
    }

    @Test
    fun myListingsShowsOwnPosts() {
        val phone = marketplace().click("Post").settle(1000).click("View listings").settle(2000)
        assertTrue(phone.screen(), phone.screen().contains("My listings") && phone.screen().contains("Monitor arm"))
    }

}
