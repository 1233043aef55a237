/*
 * Shows a paged list of ElreRel items for one status, which is read from the arguments. onCreate
 * must run first, because it fills the lateinit status and extensionAdapter that the later
 * callbacks use. onCreateView inflates the binding and gives listener objects a reference to the
 * fragment. onViewCreated collects the adapter's load states, hides the list, placeholder and
 * empty views, and after 500 ms starts ElreRelStatusLambda. Item clicks send an event and then
 * open the details screen.
 */
package elrerel

import adapter.ElreRelAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ui.binding.ExtensionListBinding2
import com.jalletia.one.obtavo.constants.ElreRelStatus
import com.jalletia.one.obtavo.model.ElreRel
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity
import auth.coroutines.LoanLogSupplier
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import listeners.ItemClickListener
import res.StringResIds
import rx.EventChannel
import rx.initObserver
import app.util.getSerializableCompat

class ExtensionListFragment : BaseHiltFragmentC(), ItemClickListener<ElreRel> {

    // Arguments
    lateinit var status: ElreRelStatus

    /**
     * Built once by initObserver from a LoanLogSupplier(3); onItemClicked sends its click events
     * here.
     */
    private val eventBus: EventChannel = initObserver(
        LoanLogSupplier(3)
    )

    val viewModel: ObtaVoViewModel by viewModels()
    /**
     * Stays null until onCreateView runs, and the !! uses in onCreateView and onViewCreated depend
     * on that order.
     */
    var binding: ExtensionListBinding2? = null

    // Adapter
    lateinit var extensionAdapter: ElreRelAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are missing or lack ARG_STATUS, the status falls back to APPROVED, so
        // the empty text becomes tap_to_create_extension.
        status = arguments?.getSerializableCompat(
            ARG_STATUS, ElreRelStatus::class.java
        ) ?: ElreRelStatus.APPROVED
        // The fragment is passed as the ItemClickListener, so item clicks come back to
        // onItemClicked.
        extensionAdapter = ElreRelAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ExtensionListBinding2.inflate(inflater, container)
        binding!!.apply {
            switchViewButton.setOnClickListener(
                OpenDialogClickListener(this@ExtensionListFragment)
            )
            rootRefreshLayout.setOnRefreshListener(
                RefreshListener(this@ExtensionListFragment)
            )
            createButton.setOnClickListener(
                OpenPickerClickListener(this@ExtensionListFragment)
            )
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChanged drops repeated equal values, so the collector runs only when
            // the mapped state changes, and collection stops with the view's lifecycle.
            PagingDataMapper(extensionAdapter.loadStateFlow).distinctUntilChanged()
                .collect(ExtensionLoadStateCollector(this@ExtensionListFragment))
        }
        binding!!.apply {
            // Set text switch view button
            switchViewButton.text = getString(StringResIds.view_history)
            // Setup adapter
            recyclerView.apply {
                adapter = extensionAdapter
                // The list, placeholder and empty views all start hidden, and nothing in this
                // method makes them visible.
                visibility = View.GONE
            }
            // Setup placeholder view
            placeholder.visibility = View.GONE
            // Setup list empty view
            emptyFlow.visibility = View.GONE
            // Any status other than APPROVED shows no_pending_extensions.
            emptyText.text = when (status) {
                ElreRelStatus.APPROVED -> getString(StringResIds.tap_to_create_extension)
                else -> getString(StringResIds.no_pending_extensions)
            }
        }
        // The refresh starts 500 ms after the view is created. Both coroutines run in
        // the view's lifecycleScope, so it is cancelled if the view is destroyed before it fires.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            // The lambda runs in its own coroutine in the same scope, so the outer coroutine ends
            // right after launching it.
            viewLifecycleOwner.lifecycleScope.launch { ElreRelStatusLambda(this@ExtensionListFragment)() }
        }
    }

    override fun onItemClicked(index: Int, item: ElreRel) {
        // The event is sent before navigation, so it is sent even when the host is not a
        // MainActivity.
        eventBus.send(ElreRelClickLogger(index, item))
        getMainActivity()?.let {
            BaseActivity.navigateTo(
                it,
                ElreRelDetailsFragment().apply {
                    // Only the item id reaches the details fragment; the index is used only in the
                    // event.
                    arguments = bundleOf("ARG_REQUEST_ID" to item.id)
                },
                false,
                14
            )
        }
    }

    override fun onConfigureTitleBar() = Unit

    /**
     * Returns null for any other host activity, and then onItemClicked skips navigation.
     */
    override fun getMainActivity() = (activity as? MainActivity)

    companion object {
        const val ARG_STATUS = "ARG_STATUS"
    }
}
