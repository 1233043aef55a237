/*
 * Builds one of five debug log strings only when invoke is called; kind picks the branch, which
 * casts source to the type that branch expects and appends it to a fixed label.
 */
package com.jalletia.one.view.fragment.community.market.chat

import com.google.firebase.database.DataSnapshot
import com.jalletia.mobileaccess.MobileAccessManager
import com.jalletia.one.community.model.domain.ChatSubject
import interceptor.RequestInterceptor
import java.util.Date

/**
 * Supplies debug log messages; [kind] selects the message built from [source].
 */
class ChatDebugSupplier(private val source: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Any kind outside 0–3 falls to the RequestInterceptor branch, and a source of a different
        // type throws ClassCastException when invoked.
        return when (kind) {
            0 -> "getSubject: newSubject = " + (source as ChatSubject.Content)

            1 -> "getChatSubjectsFlow: Error parsing RTDB data.\n\t" + (source as DataSnapshot).value

            2 -> ">>>>>HID .initializeMobileKeysApi(): mobileKeys = " +
                (source as MobileAccessManager).mobileKeysFactory.h()

            3 -> "isWithinStartAndEndDates: date = " + (source as Date)

            else -> "requestInterceptor: [" + (source as RequestInterceptor).name + "] connected"
        }
    }
}
