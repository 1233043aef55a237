/*
 * Shows a form for terminating a recurring extension. The extension from the arguments supplies
 * the date range shown, a reason field gates the terminate button, and clicks go to
 * CancelExtensionClickListener. The extension is read in onCreate and the binding is built in
 * onCreateView. onResume then fills the dates and syncs the button, so it relies on that binding
 * already existing.
 */
package elrerel

import androidx.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.callbacks2.LogMessageLambda
import app.di.R
import app.util.getParcelableCompat
import app.view.bridge.addTextChangeListener
import auth.coroutines.BookingMessageSupplier
import com.jalletia.one.obtavo.model.ElreRel
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.view.activity.MainActivity
import drawable.DrawableLoader
import rx.EventChannel
import rx.LazyFactory
import ui.binding.RecurringExtensionCancellationBinding

class RecurringExtensionCancellationFragment : BaseHiltFragmentD() {

    /** Passes each LiveData value to a plain function. */
    class FunctionObserver<T>(private val function: (T) -> Any?) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }

    val actionDispatcher: EventChannel = LazyFactory.create(LogMessageLambda(null, 1))
    val viewModel: ObtaVoViewModel by viewModels()
    /**
     * Set once in onCreate from the fragment arguments.
     */
    var extension: ElreRel? = null
    /**
     * Assigned in onCreateView; the non-null assertions in this fragment assume onCreateView has
     * already run.
     */
    var binding: RecurringExtensionCancellationBinding? = null

    override fun onConfigureTitleBar() {
        getMainActivity()?.let { mainActivity ->
            mainActivity.updateState()

            mainActivity.setSubtitle(mainActivity.getString(R.string.recurring_extensions))
            mainActivity.setDrawableAsync(DrawableLoader.load(requireContext(), R.drawable.ic_topbar_system_chevron_left))
            mainActivity.setTextAsync(null)
            // The registered callback forwards to the activity's back dispatcher, so triggering it
            // behaves like a back press.
            mainActivity.observeListener { mainActivity.onBackPressedDispatcher.onBackPressed() }
            mainActivity.setDrawable(null)
            mainActivity.setRightText(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        extension = arguments?.getParcelableCompat("ARG_EXTENSION", ElreRel::class.java)

        actionDispatcher.send(BookingMessageSupplier(this, 6))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ac_recurring_extension_cancellation_form, container, false)
        binding = RecurringExtensionCancellationBinding.bind(view)

        binding?.buttonTerminate?.setOnClickListener(CancelExtensionClickListener(this))

        binding!!.let {
            it.textInputEditReason.addTextChangeListener { text ->
                it.buttonTerminate.isEnabled = text.isNullOrEmpty().not()
            }
        }

        return binding!!.root
    }

    override fun onResume() {
        super.onResume()

        binding!!.let {
            it.textViewDate.text = getString(R.string.range_dash_string, extension?.startDate, extension?.endDate)

            // The text listener set in onCreateView fires only when the text changes. Setting the state from the
            // current text first keeps the button in step with text that is already there when the
            // view is shown again.
            it.buttonTerminate.isEnabled = it.textInputEditReason.text?.toString().isNullOrEmpty().not()
        }
    }

    /**
     * A host of any other activity type yields null, so the title bar setup is skipped.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity
}
