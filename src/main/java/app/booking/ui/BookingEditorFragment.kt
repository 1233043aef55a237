/*
 * Edits a booking's title and description. onCreate reads the booking from its "ARG_BOOKING"
 * argument, and onCreateView inflates the layout and stores the binding. onViewCreated then fills
 * both fields and enables the activity's right title-bar button only while the title is not blank.
 * onConfigureTitleBar sets up the main activity's top bar with a back chevron on the left and save
 * text on the right, and each button's click runs an ActionRunner.
 */
package app.booking.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.R
import app.databinding.BookingEditorFragmentBinding
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.facility.viewmodel.FacilityViewModel
import com.jalletia.one.view.activity.MainActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import app.ui2.ActionRunner
import app.util.getParcelableCompat
import rx.EventChannel
import rx.EventChannels

class BookingEditorFragment : HiltFragmentBaseN() {

    /**
     * Null until onCreateView assigns it, so the later view callbacks depend on that order.
     */
    var binding: BookingEditorFragmentBinding? = null

    /**
     * Null when there are no arguments or the key is absent, and then both fields are filled with
     * null text.
     */
    var booking: BookingDetailsResponse? = null

    val uiEventBus: EventChannel = EventChannels.create {}
    val uiEvents: EventChannel get() = uiEventBus

    /**
     * The viewModels() Lazy is kept as a field so facilityViewModel can delegate to it; the model
     * is created on first access and scoped to this fragment.
     */
    val viewModel: Lazy<FacilityViewModel> = viewModels()
    val facilityViewModel: FacilityViewModel by viewModel

    /** Passes each LiveData value to a plain function. */
    class ObserverFunctionAdapter<T>(private val function: (T) -> Any?) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }

    override fun onConfigureTitleBar() {
        // The top bar is left untouched when the host is not a MainActivity.
        val activity = getMainActivity() ?: return
        activity.updateState()
        activity.setTitleText(activity.getString(R.string.edit_booking))
        activity.setLeftButtonVisible(true)
        val drawable = ContextCompat.getDrawable(activity, R.drawable.ic_topbar_system_chevron_left)!!
        activity.setDrawableAsync(drawable)
        activity.setTextAsync(null)
        // The left button's action receives the activity and the right (save) button's action
        // receives this fragment, and both are built fresh on every click.
        activity.setLeftButtonClickListener { ActionRunner(activity, 3).invoke() }
        activity.setRightButtonVisible(true)
        activity.setDrawable(null)
        activity.setRightText(activity.getString(R.string.save))
        activity.setRightButtonClickListener { ActionRunner(this, 4).invoke() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        booking = arguments?.let {
            it.getParcelableCompat("ARG_BOOKING", BookingDetailsResponse::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = BookingEditorFragmentBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The watcher is attached before the setText calls below, so filling in the booking's
        // title also fires it and sets the save button's starting state: enabled for a non-blank
        // title, disabled for a null or blank one.
        binding!!.textInputEditTitle.doAfterTextChanged {
            getMainActivity()?.binding?.buttonTitleBarRight?.isEnabled = !it.isNullOrBlank()
        }
        val viewBinding = binding!!
        viewBinding.textInputEditTitle.setText(booking?.title)
        viewBinding.textInputEditDescription.setText(booking?.description)
    }

    /**
     * Returns null when the fragment is detached or when its host is another activity type.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity
}
