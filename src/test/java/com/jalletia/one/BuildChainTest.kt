package com.jalletia.one

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.util.TextFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The build's chain: R made by aapt, the resource APK read by Robolectric, the app's own classes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BuildChainTest {
    @Test
    fun readsStringThroughRAndFormatsWithAppCode() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals(res.StringResIds.about_app_name, R.string.about_app_name)
        assertEquals("Jalletia One", context.getString(R.string.app_name))
        assertEquals("1,234.50", TextFormat.formatDecimal(1234.5))
    }
}
