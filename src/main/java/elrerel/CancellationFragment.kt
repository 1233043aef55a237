/*
 * Shows a cancellation screen for one ElreRel and its instances. onCreate reads both from the
 * fragment arguments, onCreateView inflates the layout and checks that every required view is
 * present, and onResume fills the list from the stored instances. The binding exists only from
 * onCreateView to onDestroyView, and onResume relies on it being set. The terminate button is
 * enabled only while the reason field holds text. That state is updated as the user types and set
 * again on every resume.
 */
package elrerel

import androidx.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.CleanupAction
import app.di.DimenRes
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import app.session.TextUtils2
import app.shared2.SpacingItemDecoration
import app.ui.list.CancellationDetailAdapter
import app.util.getParcelableCompat
import app.util.getParcelableListCompat
import app.view.bridge.addTextChangeListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.one.obtavo.model.ElreRel
import com.jalletia.one.obtavo.model.ElreRelInstance
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.events.ResponseLogFunction
import drawable.DrawableLoader
import rx.EventChannel
import rx.LazyFactory
import ui.binding.CancellationBinding

class CancellationFragment : Hilt_CancellationFragment() {

    /** Passes each LiveData value to a plain function. */
    class FunctionObserver<T>(private val function: (T) -> Any?) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }

    val eventChannel: EventChannel = LazyFactory.create {}

    /**
     * The owner resolves to this fragment, so the ViewModel uses the fragment's own store and
     * default factory rather than the activity's.
     */
    private val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }

    val viewModel: ObtaVoViewModel by createViewModelLazy(
        viewModelClass = ObtaVoViewModel::class,
        storeProducer = { owner.value.viewModelStore },
        factoryProducer = {
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
        },
        extrasProducer = {
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    )

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view hierarchy is not kept after
     * the view is destroyed.
     */
    var binding: CancellationBinding? = null
    /**
     * Stays null when the fragment has no arguments.
     */
    var extension: ElreRel? = null
    var instances: List<ElreRelInstance>? = null

    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.extension = arguments?.getParcelableCompat("ARG_EXTENSION", ElreRel::class.java)
        eventChannel.subscribe(ResponseLogFunction(this, 2))
        // Stays null when arguments are absent, and onResume then shows an empty list.
        this.instances = arguments?.getParcelableListCompat("ARG_INSTANCES", ElreRelInstance::class.java)
        eventChannel.subscribe { instances }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(LayoutIds.fm_ac_extension_instance_cancellation_fragment, container, false)
        val buttonTerminate = root.findViewById<MaterialButton>(ViewIds.buttonTerminate)
            ?: throw missingView(root, ViewIds.buttonTerminate)
        // The results of these lookups are discarded, but each still throws if its view is
        // missing, so the layout must contain all eight ids.
        root.findViewById<ConstraintLayout>(ViewIds.itemContainer)
            ?: throw missingView(root, ViewIds.itemContainer)
        val recyclerViewExtensions = root.findViewById<RecyclerView>(ViewIds.recyclerViewExtensions)
            ?: throw missingView(root, ViewIds.recyclerViewExtensions)
        root.findViewById<FrameLayout>(ViewIds.separator)
            ?: throw missingView(root, ViewIds.separator)
        root.findViewById<Space>(ViewIds.space)
            ?: throw missingView(root, ViewIds.space)
        val textInputEditReason = root.findViewById<TextInputEditText>(ViewIds.textInputEditReason)
            ?: throw missingView(root, ViewIds.textInputEditReason)
        root.findViewById<TextInputLayout>(ViewIds.textInputLayoutReason)
            ?: throw missingView(root, ViewIds.textInputLayoutReason)
        root.findViewById<TextView>(ViewIds.textViewHeader)
            ?: throw missingView(root, ViewIds.textViewHeader)

        // The root is cast to NestedScrollView, so a layout with any other root type fails here.
        val cancellationBinding = CancellationBinding(
            root as NestedScrollView,
            buttonTerminate,
            recyclerViewExtensions,
            textInputEditReason
        )
        this.binding = cancellationBinding

        // A span count of 1 gives a single-column list.
        recyclerViewExtensions.layoutManager = GridLayoutManager(getMainActivity(), 1)
        val spacing = recyclerViewExtensions.resources.getDimensionPixelSize(DimenRes.spacing_16dp)
        // The item spacing is the spacing_16dp dimension converted to whole pixels for this
        // device.
        recyclerViewExtensions.addItemDecoration(SpacingItemDecoration(1, spacing, false))
        cancellationBinding.buttonTerminate.setOnClickListener(TerminateExtensionClickListener(this))
        // Any non-empty reason enables the button, and clearing the field disables it again.
        textInputEditReason.addTextChangeListener { buttonTerminate.isEnabled = it.isNotEmpty() }
        return cancellationBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Error raised when the inflated layout lacks a required view
    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Does nothing unless the host is a MainActivity. Otherwise it sets the subtitle and the left
     * chevron, and clears the text, right drawable and right text.
     */
    override fun onConfigureTitleBar() {
        getMainActivity()?.let { activity ->
            activity.updateState()
            activity.setSubtitle(activity.getString(StringResIds.recurring_extensions))
            activity.setDrawableAsync(DrawableLoader.getDrawable(requireContext(), DrawableRes.ic_topbar_system_chevron_left))
            activity.setTextAsync(null)
            activity.observeListener(CleanupAction(activity, 4))
            activity.setDrawable(null)
            activity.setRightText(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Throws if onResume runs while no view exists, since binding is only set between
        // onCreateView and onDestroyView.
        val binding = this.binding!!
        // Each instance becomes a pair of its start date, or an empty string if none, and a range
        // built from range_dash_string with both times passed through orDash.
        val list = instances?.map { instance ->
            val startDate = instance.startDate ?: ""
            val timeRange = getString(
                StringResIds.range_dash_string,
                TextUtils2.orDash(instance.startTime),
                TextUtils2.orDash(instance.endTime)
            )
            Pair(startDate, timeRange)
        } ?: emptyList()

        // A new adapter is built on every resume, so the list reflects the current instances.
        binding.recyclerViewExtensions.adapter = CancellationDetailAdapter(list)

        val editText = binding.textInputEditReason
        val button = binding.buttonTerminate
        val text = editText.text?.toString()
        // Reapplies the button state from text that may survive view recreation, where the
        // text-change listener would not fire. Null or empty text disables the button.
        button.isEnabled = !text.isNullOrEmpty()
    }
}
