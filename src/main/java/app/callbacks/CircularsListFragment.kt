/*
 * Shows a paged list of documents for one category taken from the fragment arguments, and opens a
 * PDF viewer when a tapped item has a file path. onCreate builds the adapter and reads the
 * category. onCreateView inflates the binding and ties pull-to-refresh to the adapter.
 * onViewCreated turns the adapter's refresh states into visibility of the placeholder, list and
 * empty text, then after a short delay feeds the view model's paging data into the adapter.
 */
package app.callbacks

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.di.DrawableRes
import app.pdfviewer.PdfViewerFragment
import app.ui.list.DocumentAdapter
import listeners.ItemClickListener
import com.jalletia.one.obtavo.model.DocumentCategory
import com.jalletia.one.obtavo.model.DocumentInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.view.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import drawable.DrawableLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import rx.LazyFactory
import ui.binding.CircularsListBinding
import watcher.hideKeyboard

@AndroidEntryPoint
class CircularsListFragment : HiltInjectedDialogFragment(),
    ItemClickListener<DocumentInfo> {

    private val viewModel: ObtaVoViewModel by viewModels()
    private var category: DocumentCategory? = null
    var binding: CircularsListBinding? = null
    val actions = LazyFactory.create {}

    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    /**
     * Logs the tap, hides the keyboard, and navigates only when the file path is non-blank,
     * passing the path and document name to the viewer and adding it to the back stack so Back
     * returns here.
     */
    override fun onItemClicked(position: Int, item: DocumentInfo) {
        actions.log { "Item clicked at $position: $item" }

        val docUrl = item.documentFile?.fullPath
        actions.log { "Document url: $docUrl" }

        // Runs before the blank check, so the keyboard is hidden even when no viewer opens.
        getMainActivity()?.let { hideKeyboard(it) }

        if (docUrl.isNullOrBlank()) {
            return
        }

        getMainActivity()?.navigateTo(
            PdfViewerFragment().apply {
                arguments = bundleOf(
                    "ARG_PDF_URL" to docUrl,
                    "ARG_TITLE" to item.documentName
                )
            },
            addToBackStack = true
        )
    }

    /**
     * Created in onCreate, before any view callback, so the refresh listener and both collectors
     * in onViewCreated can use it.
     */
    lateinit var circularsAdapter: DocumentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        circularsAdapter = DocumentAdapter(this)
        // API 33 and later use the class-typed getParcelable, and older releases use the untyped
        // overload.
        category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("ARG_DOCUMENT", DocumentCategory::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("ARG_DOCUMENT")
        }
    }

    override fun onConfigureTitleBar() {
        val activity = getMainActivity() ?: return
        activity.showTitleBar()
        // Needs the ARG_DOCUMENT argument to have been set, since the category is asserted
        // non-null here.
        activity.setSubtitle(category!!.categoryName)
        activity.setDrawable(DrawableLoader.getDrawable(activity, DrawableRes.ic_topbar_system_chevron_left))
        activity.setRightText(null)
        activity.setBusy(true)
        activity.observeListener { activity.onBackPressedDispatcher.onBackPressed() }
        activity.setRightDrawable(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CircularsListBinding.inflate(inflater, container, false)
        // The refresh spinner this starts is turned off by the load-state collector in
        // onViewCreated.
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            circularsAdapter.refresh()
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the refresh part of the adapter's load states is watched, and repeats of an
            // equal state are skipped.
            PagingDataFlow(circularsAdapter.loadStateFlow)
                .distinctUntilChanged()
                .collect { refreshState ->
                    val isRefreshing = refreshState is LoadState.Loading
                    val hasError = refreshState is LoadState.Error
                    val hasData = circularsAdapter.itemCount > 0

                    // Cleared on every state because the placeholder, not the swipe spinner, shows
                    // loading.
                    binding?.swipeRefreshLayout?.isRefreshing = false

                    // For example, Loading shows only the placeholder, a finished load with 0
                    // items shows only the empty text, one with items shows only the list, and
                    // Error hides all three.
                    binding?.placeholder?.isVisible = isRefreshing && !hasError
                    binding?.recyclerViewCirculars?.isVisible = !isRefreshing && !hasError && hasData
                    binding?.textViewEmpty?.isVisible =
                        !isRefreshing && !hasError && !hasData

                    if (!isRefreshing) {
                        binding?.placeholder?.hideShimmer()
                    }
                }
        }

        val viewBinding = binding!!
        viewBinding.recyclerViewCirculars.adapter = circularsAdapter

        // Both stay hidden until the first load state arrives from the collector above.
        viewBinding.recyclerViewCirculars.isVisible = false
        viewBinding.placeholder.isVisible = false

        viewLifecycleOwner.lifecycleScope.launch {
            // Waits 500 ms before loading, and the view lifecycle scope cancels this if the view
            // is destroyed first. collectLatest drops an unfinished submitData when newer paging
            // data arrives.
            delay(500)
            viewLifecycleOwner.lifecycleScope.launch {
                category?.let { cat ->
                    viewModel.getCircularsDocuments(cat).collectLatest { pagingData ->
                        circularsAdapter.submitData(pagingData)
                    }
                }
            }
        }
    }
}
