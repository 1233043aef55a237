package app.booking.ui

import activities.TitleChangeListener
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
import editing.SaveClickListener
import app.util.getParcelableCompat
import navigation.TopBarBackListener
import rx.EventChannel
import rx.EventChannels
import util.afterTextChanged

/**
 * Edit screen for a booking's title and description. The booking comes from the ARG_BOOKING
 * argument.
 */
class BookingEditorFragment : HiltFragmentBaseN() {

    /**
     * Null until onCreateView runs. The lifecycle methods below assume it is set.
     */
    var binding: BookingEditorFragmentBinding? = null

    var booking: BookingDetailsResponse? = null

    val uiEventBus: EventChannel = EventChannels.create {}

    val facilityViewModel: FacilityViewModel by viewModels()

    override fun onConfigureTitleBar() {
        val activity = getMainActivity() ?: return
        activity.resetTopBar()
        activity.setTopBarTitle(activity.getString(R.string.edit_booking))
        activity.setTopBarLeftVisible(true)
        // Throws if the drawable resource cannot be loaded.
        val drawable = ContextCompat.getDrawable(activity, R.drawable.ic_topbar_system_chevron_left)!!
        activity.setTopBarLeftIcon(drawable)
        activity.setTopBarLeftText(null)
        activity.setOnTopBarLeftClick(TopBarBackListener(activity, 3))
        activity.setTopBarRightVisible(true)
        activity.setTopBarRightIcon(null)
        activity.setTopBarRightText(activity.getString(R.string.save))
        activity.setOnTopBarRightClick(SaveClickListener(this, 4))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when arguments or ARG_BOOKING are absent, leaving both fields empty.
        booking = arguments?.let {
            it.getParcelableCompat("ARG_BOOKING", BookingDetailsResponse::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment manager adds the returned root.
        val viewBinding = BookingEditorFragmentBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the fields are filled below.
        afterTextChanged(binding!!.textInputEditTitle, TitleChangeListener(this, 2))
        val viewBinding = binding!!
        viewBinding.textInputEditTitle.setText(booking?.title)
        viewBinding.textInputEditDescription.setText(booking?.description)
    }

    /**
     * Null whenever the host activity is not a MainActivity.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity
}
