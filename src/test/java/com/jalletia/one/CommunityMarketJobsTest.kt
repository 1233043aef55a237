package com.jalletia.one

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

    /** The edit form opens with the post's category; another category and a photo enable Update, which saves the post. */
    @Test
    fun editOwnPost() {
        val phone = marketplace().click("Monitor arm").settle(2000).click("Edit").settle(2000)
        val form = phone.screen()
        // The photo slot is the first control without a label.
        phone.click("Category").click("Trading").tap(1).photo().click("Update").settle(3000)
        assertTrue(phone.screen(), phone.screen().contains("Trading"))
        assertTrue(form, form.contains("<Category>\n<Selling>") && rows("posts").any { it.get("id").asLong == 1102L && it.get("categoryCode").asString == "TRADING" })
    }

    @Test
    fun chatWithTheSeller() {
        val phone = marketplace().click("Standing desk for sale").settle(1000).click("Chat").settle(2000)
        phone.type("", "Is it still available?")
        // The send button is an icon without a label: the control after the message field.
        val nodes = phone.composeNodes()
        nodes.drop(nodes.indexOfLast { SemanticsActions.SetText in it.config } + 1)
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        phone.settle(2000)
        assertTrue(rows("chatMessages").toString(), rows("chatMessages").any { it.get("message").asString == "Is it still available?" })
        // The new chat is kept as a chat subject: the chat list shows it.
        phone.back().settle(1000).back().settle(1000).click("Chat").settle(2000)
        assertTrue(phone.screen(), phone.screen().contains("Standing desk for sale") && !phone.screen().contains("No chat history"))
    }

    /** A *bold* word in a sent message shows without its asterisks, and the message's time shows under it. */
    @Test
    fun chatBoldWordShownWithoutMarks() {
        val phone = marketplace().click("Standing desk for sale").settle(1000).click("Chat").settle(2000)
        phone.type("", "*Still* available?")
        val nodes = phone.composeNodes()
        nodes.drop(nodes.indexOfLast { SemanticsActions.SetText in it.config } + 1)
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(phone.settle(2000).screen(), phone.screen().contains("\nStill available?\n"))
        assertTrue(phone.screen(), Regex("\n\\d\\d:\\d\\d [AP]M\n").containsMatchIn(phone.screen()))
    }

    @Test
    fun chatListOpens() {
        val phone = marketplace().click("Chat").settle(2000)
        assertTrue(phone.screen(), phone.screen().contains("No chat history"))
    }

    /** A post made on the sell screen with a picked, cropped and uploaded photo reaches the backend with the photo's file. */
    @Test
    fun createPostWithPhoto() {
        val phone = marketplace().click("Post").settle(1000).click("Create a new post").settle(2000)
        phone.choose("Select office centre", "Harbour Tower").click("Select category").click("Giving away")
            .click("Select condition").click("Used")
        // Title and description have no labels: the last empty field is the description, then the title.
        phone.type("", "Brass, works well.").type("", "Desk lamp")
        // The photo slot is an image without a label, the last control before "Up to 5 images".
        val nodes = phone.composeNodes()
        nodes.subList(0, nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Up to 5 images" } == true })
            .last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        phone.photo().click("Post").settle(3000)
        assertTrue(rows("posts").toString(), rows("posts").any { it.get("title").asString == "Desk lamp" && it.get("imageFiles")?.asJsonArray?.size() == 1 })
    }

    @Test
    fun retailStoreOrderingListsStores() {
        val phone = marketplace().click("Retail stores").settle(3000)
        assertTrue(phone.screen(), phone.screen().contains("Bean Bar"))
        // Typing in the search shows the matching stores as suggestions, below the field.
        phone.click("Search").type("", "Bean").settle(2500)
        assertTrue(phone.screen(), phone.screen().substringAfter("<input: Bean>").contains("<Bean Bar>"))
    }

    /** A store's item goes into the cart (kept on the phone; placing the order has no call), then its quantity changes and it is removed. */
    @Test
    fun retailStoreCartAddChangeRemove() {
        val phone = marketplace().click("Retail stores").settle(3000).click("Bean Bar").settle(2000).click("Cafe Latte").settle(2000)
        // The add button is below the item sheet's fold: scrolled to, as a thumb does.
        phone.composeNodes().last { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 1500f)
        phone.settle(1000).click("+").click("Add to cart").settle(2000)
        assertTrue(phone.screen(), phone.screen().contains("Item added to cart"))
        // The store sheet's close button is an image without a label: the first control after the sheet's scrim.
        val nodes = phone.composeNodes()
        nodes.drop(nodes.indexOfLast { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Close sheet") == true } + 1)
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        phone.settle(2000).click("Cart").settle(2000).click("Bean Bar").settle(2000)
        assertTrue(phone.screen(), phone.screen().contains("<2 items added>\n<Store open>") && phone.screen().contains("Cafe Latte>\n<$11.00>\n<->\n<2>"))
        // The Room cart is read again after a restart.
        phone.restart().settle(3000).click("Community").settle(3000).click("Community market place").settle(3000)
            .click("Retail stores").settle(3000).click("Cart").settle(2000)
        assertTrue(phone.screen(), phone.screen().contains("Bean Bar") && !phone.screen().contains("There is nothing in your cart"))
        phone.click("Bean Bar").settle(2000)
        phone.click("+").settle(2000)
        assertTrue(phone.screen(), phone.screen().contains("3 items added") && phone.screen().contains("<$16.50>\n<->\n<3>"))
        phone.click("Delete").settle(2000)
        assertTrue(phone.screen(), phone.screen().contains("0 items added") && !phone.screen().contains("Cafe Latte"))
    }

    @Test
    fun myListingsShowsOwnPosts() {
        val phone = marketplace().click("Post").settle(1000).click("View listings").settle(2000)
        assertTrue(phone.screen(), phone.screen().contains("My listings") && phone.screen().contains("Monitor arm"))
    }

}
