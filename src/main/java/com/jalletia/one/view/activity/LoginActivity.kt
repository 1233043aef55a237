/*
 * Hosts the login flow. On a fresh start it picks the first screen from intent extras and from
 * whether a username is stored. A sign-up request goes straight to the sign-up screen through
 * LoginFlowContinuation. Otherwise a stored username opens the relogin screen and no username
 * opens the plain login screen, and both receive the close-button flag. Back navigation pops to a
 * named fragment, or finishes the activity at the last entry.
 */
package com.jalletia.one.view.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.trusteddevice.viewmodel.TrustedDeviceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logging
import app.login.LoginFragment
import app.login.ReloginClickListener
import app.login.ReloginFragment
import app.login.ResetPasswordFragment
import login.SignUpFragment
import java.io.File

class LoginActivity : LoginActivityBase() {

    private val logger = Logging.logger {}

    override val authViewModel: AuthViewModel by viewModels()
    override val configViewModel: ConfigViewModel by viewModels()
    val trustedDeviceViewModel: TrustedDeviceViewModel by viewModels()
    override val userProfileViewModel: UserProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val sharedPrfs = getSharedPrefs()
        // This runs before the saved-state check, so the flag is written as false on every
        // creation, restores included.
        sharedPrfs.edit {
            putBoolean("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfSVNfRklSU1RfU1BMQVNI", false)
        }
        // On a restore the fragment manager brings back the existing screens, so returning here
        // avoids pushing a second start screen.
        if (savedInstanceState != null) return
        if (intent.getBooleanExtra("LoginActivity#EXTRA_DO_SIGN_UP", false)) {
            lifecycleScope.launch(
                context = Dispatchers.Main,
                block = { LoginFlowContinuation(this@LoginActivity) { navigateTo(SignUpFragment()) } },
            )
            return
        }

        val showCloseButton = intent.getBooleanExtra("LoginActivity#EXTRA_SHOW_CLOSE_BUTTON", false)
        // Each extra is read once and then removed, so later reads of the intent get the default
        // false.
        intent.removeExtra("LoginActivity#EXTRA_SHOW_CLOSE_BUTTON")

        val continueAsGuest = intent.getBooleanExtra("EXTRA_CONTINUE_AS_GUEST", false)
        intent.removeExtra("EXTRA_CONTINUE_AS_GUEST")

        val username = authViewModel.repository.getUsername()
        // A null or empty username such as "" leads to LoginFragment, while "a" leads to
        // ReloginFragment with both flags.
        if (!username.isNullOrEmpty()) {
            navigateTo(
                ReloginFragment().apply {
                    arguments = bundleOf(
                        "ARG_SHOW_CLOSE_BUTTON" to showCloseButton,
                        "ARG_CONTINUE_AS_GUEST" to continueAsGuest,
                    )
                },
            )
        } else {
            navigateTo(
                newScreen = LoginFragment().apply {
                    arguments = bundleOf(
                        "ARG_SHOW_CLOSE_BUTTON" to showCloseButton,
                    )
                },
            )
        }
    }

    /** The relogin screen's "forgot password" link. */
    fun openForgotPassword() = navigateTo(ResetPasswordFragment())

    /** The relogin screen's "reset account" link: asks first (ReloginClickListener). */
    fun openResetAccount() {
        // The relogin screen is found by a tag equal to its class name, and if there is no such
        // fragment nothing happens.
        val relogin = supportFragmentManager.findFragmentByTag(ReloginFragment::class.java.name) as? ReloginFragment
        relogin?.let { ReloginClickListener(it).onClick(it.view) }
    }

    override fun matchesFragment(ref: Class<out Fragment>?): Boolean {
        val fm = supportFragmentManager
        logger.send { "Back stack entry count: ${fm.backStackEntryCount}" }
        // With a count of 1 the activity finishes and returns false, while a count of 3 pops back.
        if (fm.backStackEntryCount <= 1) {
            finish()
            return false
        }

        val name = ref?.name
        logger.send { "Popping back stack to $name" }
        // Flag 0 keeps the named entry on the stack, a null name pops only the top entry, and the
        // result is true when anything was popped.
        return fm.popBackStackImmediate(name, 0)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        fun deleteRecursively(file: File): Boolean {
            return when {
                // A directory whose listing fails is still deleted directly
                file.isDirectory -> (file.list()?.all { deleteRecursively(File(file, it)) } ?: true) &&
                    file.delete()
                file.isFile -> file.delete()
                else -> false
            }
        }
    }
}
