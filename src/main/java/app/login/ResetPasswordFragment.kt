/*
 * Hilt fragment for a reset password form. It inflates the layout and builds ResetFormBinding by
 * hand. It wires submit to LoginClickListener2 and the help text to ForgotPasswordClickListener,
 * and keeps submit disabled until the username is non-blank. The title bar shows a back label that
 * navigates back. The binding is only valid between onCreateView and onDestroyView.
 */
package app.login

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.view.activity.LoginActivity
import com.jalletia.one.view.fragment.community.market.chat.ChatRegexSupplier
import app.view.bridge.addTextChangeListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import rx.EventChannel
import rx.LazyFactory
import ui.binding.ResetFormBinding

@AndroidEntryPoint
class ResetPasswordFragment : HiltReloginFragment() {

    val disposables: EventChannel = LazyFactory.create(ChatRegexSupplier(2))

    private val configViewModel: ConfigViewModel by viewModels()

    val authViewModel: AuthViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! access assumes the view
     * currently exists.
     */
    var binding: ResetFormBinding? = null

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Returns null when the fragment is detached or hosted by another activity type, so ?. callers
     * then do nothing.
     */
    override fun getMainActivity(): LoginActivity? {
        val context = activity
        return if (context == null || context !is LoginActivity) null else context
    }

    /**
     * Clears the subtitle, drawables and right text, and shows only a back label whose listener
     * navigates back.
     */
    override fun onConfigureTitleBar() {
        getMainActivity()?.let { activity ->
            with(activity) {
                updateState()
                setSubtitle(null)
                setDrawableAsync(null)
                setTextAsync(getString(StringResIds.back))
                observeListener {
                    navigateBack(null)
                }
                setDrawable(null)
                setRightText(null)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        val view = inflater.inflate(LayoutIds.reset_password_fragment, parent, false)
        // Every required view is looked up; the first missing one is reported by its resource name
        var id = ViewIds.buttonSubmit
        val login = ViewBindings.findChildViewById<Button>(view, id)
        if (login != null) {
            // The cast assumes the layout root is a NestedScrollView; any other root type throws
            // ClassCastException.
            val root = view as NestedScrollView
            id = ViewIds.imageViewLoginLogo
            // The logo, username layout, forgot label and info views are only checked for presence
            // and are not kept in the binding.
            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                id = ViewIds.textInputEditUsername
                val textInputEditUsername = ViewBindings.findChildViewById<TextInputEditText>(view, id)
                if (textInputEditUsername != null) {
                    id = ViewIds.textInputLayoutUsername
                    if (ViewBindings.findChildViewById<TextInputLayout>(view, id) != null) {
                        id = ViewIds.textViewForgotLabel
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = ViewIds.textViewInfo
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                id = ViewIds.textViewNeedHelp
                                // The need-help text view becomes the binding's forgot field.
                                val forgot = ViewBindings.findChildViewById<TextView>(view, id)
                                if (forgot != null) {
                                    binding = ResetFormBinding(root, login, textInputEditUsername, forgot)
                                    login.setOnClickListener(
                                        LoginClickListener2(this)
                                    )
                                    binding!!.forgot.setOnClickListener(
                                        ForgotPasswordClickListener(this)
                                    )
                                    // The returned root is the same inflated view that was
                                    // searched.
                                    return binding!!.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // When a lookup failed, id holds that missing view's resource, so its name appears in the
        // exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // Submit starts disabled because the username starts empty. Afterwards it tracks
        // isNotBlank: for example, "  " keeps it off and "a" turns it on.
        binding!!.login.isEnabled = false
        binding!!.textInputEditUsername.addTextChangeListener { binding!!.login.isEnabled = it.isNotBlank() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; any later binding!! access
        // throws.
        binding = null
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
