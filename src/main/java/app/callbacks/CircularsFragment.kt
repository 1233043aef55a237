/*
 * Shows the document categories as a Compose list inside a fragment and opens a category's
 * documents when it is tapped. onCreateView hosts Content in a ComposeView. Content collects the
 * categories state from circularsViewModel, starts loadCategories once, and passes the list to
 * CategoryListBuilder with onSelect as the tap handler. loadCategories runs ObtaVoLoader in the
 * fragment's lifecycle scope, and onSelect navigates through MainActivity. The title and bottom
 * bars are set up through the host activity, which getMainActivity returns only when that activity
 * is a MainActivity.
 */
package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.di.DrawableRes
import res.StringResIds
import app.theme2.AppTheme
import com.jalletia.one.obtavo.model.DocumentCategory
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.fm.circulars.data.CircularsUisStateViewModel
import drawable.DrawableLoader
import uistate.CategoriesUiState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CircularsFragment : HiltInjectedFragment() {

    /**
     * Both view models are scoped to this fragment and are created lazily on first access.
     */
    val obtaVoViewModel: ObtaVoViewModel by viewModels()
    val circularsViewModel: CircularsUisStateViewModel by viewModels()

    override fun onConfigureBottomBar() {
        getMainActivity()?.bindViewModels()
    }

    override fun onConfigureTitleBar() {
        // Every call in this block is skipped when the host is not a MainActivity. The left
        // chevron icon is wired to onBackPressed, and the right-side drawable and text are
        // cleared.
        getMainActivity()?.run {
            updateState()
            setSubtitle(getString(StringResIds.circulars))
            setBusy(true)
            setDrawableAsync(drawable = DrawableLoader.load(requireContext(), DrawableRes.ic_topbar_system_chevron_left))
            setTextAsync(null)
            observeListener {
                onBackPressed()
            }
            setDrawable(drawableResource = null)
            setRightText(null)
        }
    }

    // Override onCreateView to return a ComposeView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setViewCompositionStrategy(ViewCompositionStrategy.Default)
            setContent {
                AppTheme {
                    this@CircularsFragment.Content()
                }
            }
        }
    }

    @Composable
    fun Content() {
        val response: CategoriesUiState by circularsViewModel.state.collectAsState()
        // The Unit key starts the load once, when Content enters the composition, and not on each
        // recomposition caused by new state.
        LaunchedEffect(key1 = Unit) {
            loadCategories()
        }

        // Until categories arrive, or while they stay null, the list renders no rows.
        val categories = response.categories ?: emptyList()
        LazyColumn(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.navigationBars)
                .windowInsetsPadding(WindowInsets.statusBars),
            content = CategoryListBuilder(categories, ::onSelect)
        )
    }


    /** The documents of the category open in CircularsListFragment. */
    private fun onSelect(category: DocumentCategory) {
        getMainActivity()?.navigateTo(CircularsListFragment().apply {
            // The category is passed under the key ARG_DOCUMENT, and bundleOf throws
            // IllegalArgumentException if its type is not one a Bundle can hold.
            arguments = bundleOf("ARG_DOCUMENT" to category)
        })
    }

    /** Loads the categories; ResourceObserver kind 0 puts them in the view model's state. */
    fun loadCategories() {
        // The coroutine is tied to the fragment's lifecycle, so it is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch { ObtaVoLoader(this@CircularsFragment).invoke(this) }
    }


    /**
     * as? yields null for any other host activity instead of throwing.
     */
    override fun getMainActivity(): MainActivity? = activity as? MainActivity

}
