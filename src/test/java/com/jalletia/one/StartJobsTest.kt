package com.jalletia.one

import com.jalletia.one.view.activity.LoginActivity
import org.junit.Assert.assertEquals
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
        assertTrue(screen, screen.contains("[textInputEditUsername]"))
    }
}
