/*
 * Shows terms-and-conditions text passed in the fragment arguments. onCreate reads the text,
 * onCreateView inflates the layout and binds its views by hand, and onResume fills the text view
 * and wires the close button to navigate back through ClickHandler kind 0. onConfigureTitleBar
 * sets up the main activity's title bar with this screen's subtitle and a back chevron.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import app.util.DispatcherProvider
import com.google.android.material.button.MaterialButton
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.events.SmartDeviceLogFunction
import ui.binding.TermsAndConditionsBinding
import androidx.appcompat.content.res.AppCompatResources

class TermsAndConditionsFragment : HiltFragmentAlt() {

    /**
     * Set only when onCreateView finds every required view. onResume dereferences it with !!, so
     * it must run after onCreateView.
     */
    private var binding: TermsAndConditionsBinding? = null
    /**
     * Text from the ARG_TNC argument, or null when that argument is absent.
     */
    private var tncText: String? = null
    lateinit var presenter: DispatcherProvider

    override fun getMainActivity() = activity as? MainActivity

    override fun onConfigureTitleBar() {
        mainActivity?.apply {
            updateState()
            setSubtitle(getString(StringResIds.terms_and_conditions))
            setBusy(enable = true)
            setText(null)
            setDrawableAsync(
                AppCompatResources.getDrawable(
                    requireContext(),
                    DrawableRes.ic_topbar_system_chevron_left
                )
            )
            observeListener(
                SmartDeviceLogFunction(
                    this,
                    1
                )
            )
            setTextVisible(false)
            setRightText(null)
            setDrawable(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tncText = arguments?.getString("ARG_TNC")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(LayoutIds.terms_and_conditions_fragment, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = ViewIds.buttonClose
        val buttonClose = ViewBindings.findChildViewById<MaterialButton>(rootView, missingId)
        if (buttonClose != null) {
            // The root view must itself be a NestedScrollView, or this cast throws.
            val scrollView = rootView as NestedScrollView
            missingId = ViewIds.itemContainer
            // itemContainer and spacerBottom are only checked for presence and are not kept in the
            // binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) != null) {
                missingId = ViewIds.spacerBottom
                if (ViewBindings.findChildViewById<Space>(rootView, missingId) != null) {
                    missingId = ViewIds.textViewTnc
                    val textViewTnc = ViewBindings.findChildViewById<TextView>(rootView, missingId)
                    if (textViewTnc != null) {
                        binding = TermsAndConditionsBinding(
                            rootView = scrollView,
                            buttonClose = buttonClose,
                            textViewTnc = textViewTnc
                        )
                        return scrollView
                    }
                }
            }
        }
        // The message names the first lookup that returned null. For example, if spacerBottom is
        // absent it names that id, even though buttonClose and itemContainer were found.
        throw NullPointerException(
            "Missing required view with ID: ${
                rootView.resources.getResourceName(
                    missingId
                )
            }"
        )
    }

    override fun onResume() {
        super.onResume()

        binding!!.apply {
            textViewTnc.text = tncText
            // The text and listener are reapplied on every resume, replacing any earlier listener.
            buttonClose.setOnClickListener(ClickHandler(this@TermsAndConditionsFragment, 0))
        }
    }
}
