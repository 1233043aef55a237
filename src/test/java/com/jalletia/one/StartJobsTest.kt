package com.jalletia.one

import backend.BackendStandIn.store
import com.jalletia.one.view.activity.LoginActivity
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.activity.TabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The start's jobs, run from the launcher with the backend stand-in. */
@RunWith(PhoneRunner::class)
class StartJobsTest {
    @Test
    fun freshStartShowsLogin() {
        val phone = Phone().start().settle(3000)
        assertEquals(LoginActivity::class.java, phone.activity.javaClass)
        val screen = phone.screen()
        // The screen text shows a view's id in brackets, so the username field's id proves that
        // the login form is shown.
        assertTrue(screen, screen.contains("[textInputEditUsername]"))
    }

    @Test
    fun logInOpensTheMainScreenWithItsTabs() {
        val phone = Phone().start().settle(3000).login()
        assertEquals(MainActivity::class.java, phone.activity.javaClass)
        val screen = phone.screen()
        for (tab in listOf(R.string.menu_access, R.string.menu_community, R.string.menu_building)) {
            assertTrue(screen, screen.contains(phone.activity.getString(tab)))
        }
    }

    @Test
    fun aTabOfTheBottomNavigationOpensItsPage() {
        val phone = Phone().start().settle(3000).login()
        val community = phone.activity.getString(R.string.menu_community)
        val screen = phone.click(community).settle(2000).screen()
        // The label must sit in the bottom navigation's large-label view, which the selected tab
        // uses, not merely appear somewhere on the screen.
        assertTrue(screen, screen.contains("[navigation_bar_item_large_label_view] $community"))
        val page = (phone.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.container)
        assertEquals(TabFragment.COMMUNITY.fragmentClass.java, page?.javaClass)
    }

    @Test
    fun aGuestOpensTheCommunityTab() {
        // The guest path reaches MainActivity without credentials, and the tab is clicked by its
        // text rather than by a view id.
        val phone = Phone().start().settle(3000).click("buttonGuest").settle(2000).click("Community").settle(2000)
        assertEquals(TabFragment.COMMUNITY.fragmentClass.java, (phone.activity as MainActivity).supportFragmentManager.findFragmentById(R.id.container)?.javaClass)
    }

    @Test
    fun backFromAScreenOpenedFromATabReturnsToThatTab() {
        val phone = Phone().start().settle(3000).login().click("navFacilityManagement").settle(3000)
        phone.click("Carpark availability").settle(3000).back()
        val main = phone.activity as MainActivity
        assertFalse(main.isFinishing)
        val page = main.supportFragmentManager.findFragmentById(R.id.container)
        assertEquals(TabFragment.BUILDING.fragmentClass.java, page?.javaClass)
        // The fragment class alone would pass even with an empty page, so the Building tab's own
        // text must be visible again.
        assertTrue(phone.screen(), phone.screen().contains("Season parking"))
    }

    @Test
    fun backWithTheBookingTypeSheetOpenClosesTheSheetFirst() {
        val phone = Phone().start().settle(3000).login().click("navFacilityManagement").settle(3000)
        phone.click("Facility booking").settle(3000).click("buttonTitleBarRight").settle(2000)
        val main = phone.activity as MainActivity
        val list = main.supportFragmentManager.findFragmentById(R.id.container)?.javaClass
        // The title-bar button must have replaced the Building page, or the second back below
        // would prove nothing.
        assertNotEquals(TabFragment.BUILDING.fragmentClass.java, list)
        phone.back()
        // The first back only closes the booking-type sheet, whose one-time option disappears,
        // while the page beneath it stays.
        assertFalse(phone.screen(), phone.screen().contains(main.getString(res.StringResIds.one_time)))
        assertEquals(list, main.supportFragmentManager.findFragmentById(R.id.container)?.javaClass)
        phone.back()
        // Only the second back returns to the Building tab.
        assertEquals(TabFragment.BUILDING.fragmentClass.java, main.supportFragmentManager.findFragmentById(R.id.container)?.javaClass)
    }

    @Test
    fun wrongPasswordStaysOnLoginWithTheError() {
        val phone = Phone().start().settle(3000)
        phone.type("textInputEditUsername", "alice").type("textInputEditPassword", "wrong").click("buttonLogin").settle(3000)
        assertEquals(LoginActivity::class.java, phone.activity.javaClass)
        val screen = phone.screen()
        assertTrue(screen, screen.contains(phone.activity.getString(res.StringResIds.error_invalid_credentials_title)))
    }

    @Test
    fun aStoredSessionOpensTheMainScreenAndAExpiredOneRefreshesAndARevokedOneLogsOut() {
        val phone = Phone().start().settle(3000).login()
        // The first restart reuses the stored session, so the user is not a guest.
        val main = phone.restart().settle(4000).activity as MainActivity
        assertFalse(main.authViewModel.repository.isGuest())
        val token = main.authViewModel.repository.getAccessToken()
        store().expireAccessTokens()
        val refreshed = phone.restart().settle(4000).activity as MainActivity
        assertNotEquals(token, refreshed.authViewModel.repository.getAccessToken())
        store().logOutUser(1)
        store().expireAccessTokens()
        val after = phone.restart().settle(4000).activity as MainActivity
        // With user 1 logged out on the server, the refresh fails and the stored access token is
        // cleared.
        assertNull(after.authViewModel.repository.getAccessToken())
    }
}
