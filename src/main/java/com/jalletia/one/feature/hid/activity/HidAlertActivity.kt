package com.jalletia.one.feature.hid.activity

import android.os.Bundle
import app.base.BaseInjectActivity

class HidAlertActivity : BaseInjectActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Flag that the HID message is to be shown, then close right away
        val editor = sharedPreferences.edit()
        editor.putBoolean("HidAlertActivity#KEY_SHOW_HID_MESSAGE", true)
        // commit writes synchronously, so the flag is stored before finish closes this activity,
        // which never shows a screen.
        editor.commit()
        finish()
    }
}
