/*
 * Shows a paged list of past extension records that can be pulled to refresh, and opens a details
 * screen for a tapped record. onCreate builds the adapter. onCreateView inflates the binding and
 * wires the switch, refresh and create buttons. onViewCreated watches the adapter's refresh load
 * state, hides the content views, and after a delay fetches past extensions through
 * PastExtensionCollector, the same collector that pull-to-refresh runs. Helper classes such as
 * ErrorDialogAction reach back into this fragment's binding and activity.
 */
package elrerel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import adapter.ElreRelAdapter
import bundles.BundleFactory
import com.jalletia.one.obtavo.model.ElreRel
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.view.activity.FetchAdsLog
import com.jalletia.one.view.activity.MainActivity
import ui.binding.ExtensionListBinding2
import rx.EventChannel
import rx.LazyFactory
import listeners.ItemClickListener
import res.StringResIds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class ExtensionHistoryFragment : Hilt_ExtensionHistoryFragment(), ItemClickListener<ElreRel> {

    /**
     * Receives an ItemClickLogger on every item click.
     */
    val eventBus: EventChannel = LazyFactory.create(FetchAdsLog(3))
    val viewModel: ObtaVoViewModel by viewModels()
    /**
     * Set in onCreateView; this class and helpers such as ErrorDialogAction read it with !!, so
     * they assume the view exists.
     */
    var binding: ExtensionListBinding2? = null
    /**
     * Assigned in onCreate, which runs before onCreateView and onViewCreated read it.
     */
    lateinit var extensionAdapter: ElreRelAdapter

    override fun onItemClicked(position: Int, item: ElreRel) {
        val logger = ItemClickLogger(position, item)
        eventBus.post(logger)
        // The click is logged even when no MainActivity is attached; only the navigation is
        // skipped.
        val mainActivity = getMainActivity() ?: return
        val id = item.id
        val fragment = ElreRelDetailsFragment()
        // The record's id travels under the key "ARG_REQUEST_ID", so the details fragment must
        // read that exact key.
        fragment.arguments = BundleFactory.of("ARG_REQUEST_ID" to id)
        mainActivity.navigateTo(fragment)
    }

    override fun onConfigureTitleBar() {
        val mainActivity = getMainActivity() ?: return
        mainActivity.setSubtitle(mainActivity.getString(StringResIds.history))
        mainActivity.setDrawable(null)
        mainActivity.setDrawableAsync(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extensionAdapter = ElreRelAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ExtensionListBinding2.inflate(inflater, container)
        this.binding = binding
        binding.switchViewButton.setOnClickListener(CloseActivityClickListener(this))
        // Each pull launches a fresh collector in the view's lifecycleScope, so it is cancelled
        // along with the view.
        binding.rootRefreshLayout.setOnRefreshListener { viewLifecycleOwner.lifecycleScope.launch { PastExtensionCollector(this@ExtensionHistoryFragment)() } }
        binding.createButton.setOnClickListener(ShowDialogClickListener(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Only refresh states pass, and equal consecutive ones are dropped, so a NotLoading
            // state followed by another equal NotLoading reaches StatusLoadStateCollector once.
            val distinctFlow = PagingDataMapper(extensionAdapter.loadStateFlow).distinctUntilChanged()
            distinctFlow.collect(StatusLoadStateCollector(this@ExtensionHistoryFragment))
        }
        val binding = this.binding!!
        binding.switchViewButton.text = getString(StringResIds.view_extensions)
        binding.recyclerView.adapter = extensionAdapter
        // All content views start hidden; later callbacks such as ErrorDialogAction make the list
        // visible again.
        binding.recyclerView.visibility = View.GONE
        binding.placeholder.visibility = View.GONE
        binding.emptyFlow.visibility = View.GONE
        binding.emptyText.text = getString(StringResIds.you_have_no_past_extensions)
        viewLifecycleOwner.lifecycleScope.launch {
            // Past extensions are fetched 500 ms after setup. The job is cancelled with
            // the view's lifecycleScope if the view is destroyed first.
            delay(500)
            // Launched in the view's lifecycleScope, not as a child, so the delayed job ends at once while
            // collection continues.
            viewLifecycleOwner.lifecycleScope.launch { PastExtensionCollector(this@ExtensionHistoryFragment)() }
        }
    }

    /**
     * Yields null when the fragment is detached or hosted by another activity type, and callers
     * then skip their UI work.
     */
    override fun getMainActivity(): MainActivity? {
        return activity as? MainActivity
    }
}
