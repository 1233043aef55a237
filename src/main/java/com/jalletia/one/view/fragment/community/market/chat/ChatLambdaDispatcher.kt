package com.jalletia.one.view.fragment.community.market.chat

import com.jalletia.common.model.Resource
import com.jalletia.mobileaccess.MobileAccessManager
import com.jalletia.one.auth.utils.AccessTokenAuthenticator
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.viewxt.TimePicker
import app.login.LoginFragment
import app.pdfviewer.PdfViewerFragment
import app.ui3.AlertDialogTypography

/**
 * Packs several unrelated callbacks into one Function0, choosing the branch by kind and casting
 * target to the type that branch needs, so a mismatched target throws ClassCastException. Kinds 2
 * and 3 act on a fragment; every other kind, including any value above 6 or below 0, builds and
 * returns a message string.
 */
class ChatLambdaDispatcher(
    private val kind: Int,
    private val target: Any)  : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> "BlackListStateListener: resource = ${target as Resource<*>}"
            1 -> {
                val mobileKeysFactory = (target as MobileAccessManager).mobileKeysFactory
                ">>>>>HID .startScanning() - init done? ${mobileKeysFactory.s()}"
            }
            2 -> (target as LoginFragment).finishToMain()
            // When the fragment's activity is not a MainActivity nothing happens and the branch
            // yields Unit.
            3 -> (target as PdfViewerFragment).getActivity().let { activity ->
                if (activity is MainActivity) {
                    activity.update(null)
                }
            }
            4 -> "dialPhoneNumber: phoneNumber = ${target as String}"
            5 -> "JalletiaOneDefaultTheme: alertDialogTypography = ${target as AlertDialogTypography}"
            6 -> "adjustInitialTime: showMinute59 = ${(target as TimePicker.IntervalTimePickerLayout).show59}"
            else -> "notifyStatusChangedListeners: listeners = ${(target as AccessTokenAuthenticator.AuthState).listeners}"
        }
    }
}
