/*
 * Shows a recurring event's instances in two tabs, upcoming and past, each backed by a child list
 * fragment that gets the same event plus its status. onCreate reads the event from the arguments
 * and onCreateView creates the view binding. onResume then wires the pager adapter and tab titles,
 * so the first two must run before it. The title bar is set up through the hosting activity only
 * when that activity is a MainActivity.
 */
package app.callbacks2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import bundles.BundleFactory
import drawable.DrawableLoader
import app.res.R
import app.ui.pager.ViewPagerHelper
import app.util.getParcelableCompat
import com.google.android.material.tabs.TabLayoutMediator
import com.jalletia.one.event.constants.ActivityStatus
import com.jalletia.one.event.model.EventDetailsResponse
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity
import rx.EventChannel
import rx.LazyFactory
import ui.binding.EventInstanceListBinding

class EventInstanceListFragment : GeneratedFragmentBase() {
    /**
     * Set in onCreateView; onResume dereferences it with !!, so it must be non-null by then.
     */
    var binding: EventInstanceListBinding? = null

    /**
     * Each index matches a pager position: 0 is upcoming and 1 is past, the same order
     * PagerAdapter uses for statuses.
     */
    lateinit var tabTitles: Array<String>
    lateinit var event: EventDetailsResponse
    val liveEvent: EventChannel = LazyFactory.create {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing ARG_EVENT argument falls back to EventDetailsResponse.NOT_AVAILABLE, so the
        // lateinit property is always set after onCreate.
        event = arguments?.getParcelableCompat("ARG_EVENT", EventDetailsResponse::class.java) ?: EventDetailsResponse.NOT_AVAILABLE
        tabTitles = arrayOf(getString(R.string.upcoming), getString(R.string.past))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = EventInstanceListBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val event = event
        // The adapter and tab mediator are attached once per view, on its first resume, built
        // from the current event.
        if (binding!!.viewPagerEvents.adapter != null) return
        val pagerAdapter = PagerAdapter(this, event)
        binding!!.viewPagerEvents.adapter = pagerAdapter
        TabLayoutMediator(
            binding!!.tabEvents,
            binding!!.viewPagerEvents,
        ) { tab, position -> tab.text = tabTitles[position] }.attach()
    }

    override fun onConfigureTitleBar() {
        (activity as? MainActivity)?.apply {
            updateState()
            setSubtitle(getString(R.string.recurring_meetings))
            setText(null)
            setDrawableAsync(DrawableLoader.load(requireContext(), R.drawable.ic_topbar_system_chevron_left))
            setBusy(true)
            // The listener runs SwitchedLambda kind 0, which calls matchesFragment(null) on this
            // fragment's MainActivity.
            observeListener(SwitchedLambda(this@EventInstanceListFragment, 0))
        }
    }

    /**
     * Returns null when the fragment is not attached to a MainActivity.
     */
    override fun getMainActivity(): BaseActivity? {
        return (activity as? MainActivity)
    }

    /**
     * Builds a fresh list fragment for each page from the event captured at construction, and the
     * position picks the ActivityStatus passed along with it.
     */
    class PagerAdapter(
        fragment: EventInstanceListFragment,
        val event: EventDetailsResponse,
    ) : ViewPagerHelper(fragment) {

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    EventInstanceListFragment2().apply {
                        arguments =
                            BundleFactory.createBundle(
                                Pair("ARG_EVENT", this@PagerAdapter.event),
                                Pair("ARG_STATUS", ActivityStatus.UPCOMING)
                            )
                    }
                }

                1 -> {
                    EventInstanceListFragment2().apply {
                        arguments =
                            BundleFactory.createBundle(
                                Pair("ARG_EVENT", this@PagerAdapter.event),
                                Pair("ARG_STATUS", ActivityStatus.PAST)
                            )
                    }
                }

                else -> {
                    // Not reached while getItemCount returns 2, since the pager only asks for
                    // positions 0 and 1.
                    throw IndexOutOfBoundsException("Invalid tab index!")
                }
            }
        }

        override fun getItemCount(): Int = 2
    }

}
