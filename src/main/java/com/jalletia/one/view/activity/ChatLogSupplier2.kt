/*
 * Builds a log line on demand from a payload whose type depends on kind: the chat user, the latest
 * chat message, the mobile access scanning start, the login state or a picked minute.
 */
package com.jalletia.one.view.activity

import app.login.LoginFragment
import app.session.isLoggedIn
import strings.StringLogFormatter
import com.google.firebase.auth.FirebaseUser
import com.jalletia.mobileaccess.MobileAccessManager2
import com.jalletia.one.community.model.entity.ChatMessageEntity
import com.jalletia.one.viewxt.TimePicker

class ChatLogSupplier2(
    val payload: Any?,
    val kind: Int
) : () -> String {

    override fun invoke(): String {
        // Each kind casts payload to its own type, so a mismatched or null payload throws instead
        // of yielding text.
        when (kind) {
            0 -> {
                val currentUser = payload as FirebaseUser
                return "getChatUserToken: currentUser = $currentUser"
            }
            1 -> {
                val latestMessage = payload as ChatMessageEntity
                return "getChatSubjectsFlow:     latestMessage = $latestMessage"
            }
            2 -> {
                val manager = payload as MobileAccessManager2
                val factory = manager.mobileKeysFactory
                return ">>>>>HID .startScanning() - init done? " + factory.s()
            }
            3 -> {
                val fragment = payload as LoginFragment
                val prefs = fragment.preferences
                // isLoggedIn is evaluated only when the line is built, so it reflects the
                // preferences at that moment.
                return "handleLoginSuccess: isLoggedIn = " + isLoggedIn(prefs)
            }
            else -> {
                val view = payload as TimePicker.IntervalTimePickerLayout
                val minute = view.minute
                return StringLogFormatter.format("afterTextChanged: selectedMinute = ", minute)
            }
        }
    }
}
