/*
 * Shows the instances of one recurring extension as two swipeable tabs, upcoming first and past
 * second. onCreate reads the extension from the arguments. onCreateView reuses the extension list
 * layout, hides its no-permission text and connects a PageAdapter and a TabLayoutMediator to the
 * pager. The statuses array is the one source of tab order: the adapter takes its page count and
 * each page's status from it, and the mediator takes each tab title from it, so a page and its
 * title always match.
 */
package elrerel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.util.getParcelableCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalletia.one.R
import com.jalletia.one.obtavo.constants.ElreRelInstanceStatus
import com.jalletia.one.obtavo.model.ElreRel

/**
 * The instances of one recurring extension (ARG_EXTENSION, opened from ElreRelDetailsFragment's
 * "view recurring"): upcoming and past tabs, each an ElreRelInstanceListFragment.
 */
class ExtensionInstanceListFragment : Hilt_ExtensionInstanceListFragment() {

    var extension: ElreRel? = null
    /**
     * The array order is the tab order. Adding a status adds a page, and the mediator would title
     * any status other than UPCOMING as past.
     */
    private val statuses = arrayOf(ElreRelInstanceStatus.UPCOMING, ElreRelInstanceStatus.PAST)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the argument is missing; each page then gets a null ARG_EXTENSION.
        extension = arguments?.getParcelableCompat("ARG_EXTENSION", ElreRel::class.java)
    }

    override fun onConfigureTitleBar() {
        // Without a main activity the title bar is left as it is.
        val activity = getMainActivity() ?: return
        activity.updateState()
        activity.setSubtitle(getString(R.string.recurring_extensions))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The tabs-and-pager layout of the extension list serves here too.
        val view = inflater.inflate(R.layout.fm_ac_extension_list_fragment, container, false) as ConstraintLayout
        // The !! throws a NullPointerException if the layout lacks either id.
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabExtensions)!!
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPagerExtensions)!!
        // The no-permission text is optional in this layout, so a safe call is used; this screen
        // always shows the pages.
        ViewBindings.findChildViewById<TextView>(view, R.id.textViewNoPermission)?.visibility = View.GONE
        tabLayout.visibility = View.VISIBLE
        viewPager.visibility = View.VISIBLE
        // The adapter is set before attach, because TabLayoutMediator.attach throws when the pager
        // has no adapter.
        viewPager.adapter = PageAdapter(this)
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = getString(if (statuses[position] == ElreRelInstanceStatus.UPCOMING) R.string.upcoming else R.string.past)
        }.attach()
        return view
    }

    /**
     * Passing the fragment ties the pages to this fragment's child fragment manager and lifecycle.
     */
    class PageAdapter(private val owner: ExtensionInstanceListFragment) : FragmentStateAdapter(owner) {
        override fun getItemCount(): Int = owner.statuses.size

        /**
         * Each page is a new fragment whose inputs go through arguments, so a recreated page gets
         * the same extension and status. For example, position 1 gets ARG_STATUS PAST.
         */
        override fun createFragment(position: Int): Fragment = ElreRelInstanceListFragment().apply {
            arguments = bundleOf("ARG_EXTENSION" to owner.extension, "ARG_STATUS" to owner.statuses[position])
        }
    }
}
