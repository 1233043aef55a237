/*
 * Shows a screen of aircon extensions in two tabs, scheduled and pending, when the stored config
 * reports the aircon extension add-on, and otherwise shows only a no-permission message. onCreate
 * builds the tab titles. onCreateView inflates the layout and binds its three required child
 * views. onViewCreated then reads the config and picks which views are visible. In the allowed
 * case it installs TabAdapter and a TabLayoutMediator that labels each tab from tabTitles by
 * position, so the order of the titles must match the adapter's page order. onConfigureTitleBar
 * sets up the hosting MainActivity, and its launch action opens NewAdHocExtensionFragment.
 */
package elrerel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.util.AppUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalletia.one.config.viewmodel.ConfigViewModel
import com.jalletia.one.obtavo.constants.ElreRelStatus
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity
import rx.EventChannel
import rx.LazyFactory
import resources.R
import ui.binding.ExtensionListBinding

class ElreRelListFragment : BaseHiltFragmentB() {
    lateinit var appUtils: AppUtils
    lateinit var eventSink: app.util.DispatcherProvider
    val eventSubject: EventChannel = LazyFactory.create(SubjectInitializer(2))
    private val configViewModel: ConfigViewModel by viewModels()

    private var binding: ExtensionListBinding? = null
    lateinit var tabTitles: Array<String>

    /**
     * Yields null whenever the host activity is not a MainActivity, so callers must handle a
     * missing activity.
     */
    override fun getMainActivity(): BaseActivity? {
        return activity as? MainActivity
    }

    override fun onConfigureTitleBar() {
        (activity as? MainActivity)?.apply {
            updateState()
            setSubtitle(getString(R.string.aircon_extension))

            setDrawableAsync(ContextCompat.getDrawable(this, R.drawable.ic_topbar_system_chevron_left))
            setTextAsync(null)

            setBusy(true)
            observeListener { onBackPressed() }

            setRightText(null)
            setTextVisible(true)

            // The action navigates from the host activity to a new NewAdHocExtensionFragment.
            launchAction {
                this@ElreRelListFragment.getMainActivity()?.navigateTo(NewAdHocExtensionFragment(), true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Index 0 labels the APPROVED page and index 1 the PENDING page in TabAdapter. This array
        // must be set here, before onViewCreated's mediator callback reads it, or the lateinit
        // access throws.
        tabTitles = arrayOf(
            getString(R.string.scheduled),
            getString(R.string.pending)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fm_ac_extension_list_fragment, container, false)
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root = view as ConstraintLayout

        // Look up each child view; the id of the first missing one is reported
        var id = R.id.tabExtensions
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
        if (tabLayout != null) {
            id = R.id.textViewNoPermission
            val textViewNoPermission = ViewBindings.findChildViewById<TextView>(view, id)
            if (textViewNoPermission != null) {
                id = R.id.viewPagerExtensions
                val viewPagerExtensions = ViewBindings.findChildViewById<ViewPager2>(view, id)
                if (viewPagerExtensions != null) {
                    val binding = ExtensionListBinding(root, tabLayout, textViewNoPermission, viewPagerExtensions)
                    this.binding = binding
                    return binding.root
                }
            }
        }
        // This is reached only after a lookup returned null. Because each id is assigned just
        // before its lookup, a layout that has tabExtensions but lacks textViewNoPermission
        // reports textViewNoPermission.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The add-on flag decides both the top-bar icon (plus_circle or none) and which of the two
        // view groups is shown.
        if (configViewModel.repository.getConfig().addOnStates.hasAirconExtension) {
            (activity as? MainActivity)?.apply {
                setDrawable(ContextCompat.getDrawable(this, R.drawable.plus_circle))
            }
            // This relies on onCreateView having stored the binding; a null binding throws here.
            binding!!.apply {
                tabLayout.visibility = View.VISIBLE
                viewPagerExtensions.visibility = View.VISIBLE
                textViewNoPermission.visibility = View.GONE
                viewPagerExtensions.adapter = TabAdapter(this@ElreRelListFragment)
                // attach() creates one tab per adapter item, positions 0 and 1, so tabTitles needs
                // at least two entries.
                TabLayoutMediator(tabLayout, viewPagerExtensions) { tab, position ->
                    tab.text = tabTitles[position]
                }.attach()
            }
        } else {
            (activity as? MainActivity)?.setDrawable(null)
            binding!!.apply {
                textViewNoPermission.visibility = View.VISIBLE
                tabLayout.visibility = View.GONE
                viewPagerExtensions.visibility = View.GONE
            }
        }
    }

    /**
     * The fixed count of 2 must agree with the cases in createFragment and with the size of
     * tabTitles.
     */
    class TabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // Each page is a fresh ExtensionListFragment, told by ARG_STATUS which extensions to
            // list. Position 0 gets APPROVED (titled scheduled) and 1 gets PENDING. Other
            // positions throw, but with a count of 2 the pager asks only for 0 and 1.
            return when (position) {
                ZERO -> {
                    val fragment = ExtensionListFragment()
                    fragment.arguments = bundleOf(ExtensionListFragment.ARG_STATUS to ElreRelStatus.APPROVED)
                    fragment
                }

                1 -> {
                    val fragment = ExtensionListFragment()
                    fragment.arguments = bundleOf(ExtensionListFragment.ARG_STATUS to ElreRelStatus.PENDING)
                    fragment
                }

                else -> throw IndexOutOfBoundsException("Invalid tab index!")
            }
        }
    }

    companion object {
        const val ZERO: Int = 0
    }
}
