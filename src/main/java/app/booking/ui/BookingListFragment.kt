/*
 * Shows one booking's instances in two tabs, upcoming and past, by linking a TabLayout to a
 * ViewPager2. onCreate must run first because it sets the lateinit booking and tabTitles. It reads
 * the booking from the arguments and falls back to BookingDetailsResponse.NOT_AVAILABLE.
 * onCreateView binds the views or throws. onResume then installs a fresh adapter and a mediator
 * whose TabTitleConfigurator reads tabTitles back from this fragment.
 */
package app.booking.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalletia.one.facility.constants.BookingStatus
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.activity.ActionResultMessage
import app.util.getParcelableCompat
import app.di.R
import app.ui.pager.ViewPagerHelper
import rx.EventChannel
import rx.LazyFactory
import drawable.DrawableLoader
import view.ViewFinder
import bundles.BundleFactory
import app.binding.BookingListBinding

class BookingListFragment : HiltFragmentBaseO() {

  /**
   * Set only by a successful onCreateView; onResume dereferences it with !!, so it must not run
   * before the views are bound.
   */
  var binding: BookingListBinding? = null

  /**
   * Index 0 holds the upcoming title and index 1 the past one, matching the positions
   * BookingPagerAdapter maps to statuses.
   */
  lateinit var tabTitles: Array<String>

  lateinit var booking: BookingDetailsResponse

  val lazyDelegate: EventChannel = LazyFactory.create(ChannelInit(1))

  /**
   * Keeps the mediator from the last onResume so the next onResume can detach it before attaching
   * a new one.
   */
  private var tabMediator: TabLayoutMediator? = null

  /**
   * Returns the active instance of MainActivity associated with this fragment.
   */
  override fun getMainActivity(): BaseActivity? = (activity as? MainActivity)

  /**
   * Does nothing unless the host is a MainActivity. Otherwise it resets the title bar before
   * setting the title, clearing the subtitle, showing a back chevron, turning on the loading
   * indicator and registering a listener.
   */
  override fun onConfigureTitleBar() {
    val hostActivity = activity as? MainActivity
    if (hostActivity != null) {
      hostActivity.resetTitleBar()

      hostActivity.setToolbarTitle(hostActivity.getString(R.string.recurring_bookings))

      hostActivity.setToolbarSubtitle(null)

      hostActivity.setLeadingIcon(DrawableLoader.load(requireContext(), R.drawable.ic_topbar_system_chevron_left))

      hostActivity.setActionBarLoadingVisible(true)

      hostActivity.observeListener(ActionResultMessage(this, 3))
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Retrieve the selected booking details from the fragment arguments
    booking = arguments?.getParcelableCompat("ARG_BOOKING", BookingDetailsResponse::class.java)
      ?: BookingDetailsResponse.NOT_AVAILABLE

    // Set up the tab titles for 'Upcoming' and 'Past' bookings
    tabTitles = arrayOf(getString(R.string.upcoming), getString(R.string.past))
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflate the layout for this fragment
    val root = inflater.inflate(R.layout.booking_instance_list_fragment, container, false)
    val layout = root as ConstraintLayout
    // Holds the id being looked up, so the exception below names the first required view not
    // found. For example, a layout with tabBookings but no viewPagerBookings reports the pager's
    // resource name.
    var missingId = R.id.tabBookings
    val tabBookings = ViewFinder.findChildView(missingId, root) as TabLayout?
    if (tabBookings != null) {
      missingId = R.id.viewPagerBookings
      val viewPagerBookings = ViewFinder.findChildView(missingId, root) as ViewPager2?
      if (viewPagerBookings != null) {
        binding = BookingListBinding(layout, tabBookings, viewPagerBookings)
        return layout
      }
    }
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onResume() {
    super.onResume()
    // Initialize the adapter for the ViewPager2, which displays a list of instances per tab
    val adapter = BookingPagerAdapter(this, booking)

    // Connect the adapter to the ViewPager2
    binding!!.viewPagerBookings.adapter = adapter

    // Set up the TabLayoutMediator to link the TabLayout with the ViewPager2
    tabMediator?.detach()
    tabMediator = TabLayoutMediator(binding!!.tabBookings, binding!!.viewPagerBookings, TabTitleConfigurator(this))
    tabMediator!!.attach()
  }

  class BookingPagerAdapter(
    fragment: BookingListFragment,
    private val booking: BookingDetailsResponse
  ) : ViewPagerHelper(fragment) {

    /**
     * Fixed at two pages, one per entry in tabTitles.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
      // Position 0 maps to UPCOMING and 1 to PAST; other positions throw.
      val status = when (position) {
        0 -> BookingStatus.UPCOMING
        1 -> BookingStatus.PAST
        else -> throw IndexOutOfBoundsException("Invalid tab index!")
      }

      // Each page gets a new fragment with the adapter's booking under ARG_BOOKING and the mapped
      // status under ARG_STATUS.
      return BookingInstanceListFragment().apply {
        arguments = BundleFactory.create(
          "ARG_BOOKING" to this@BookingPagerAdapter.booking,
          "ARG_STATUS" to status
        )
      }
    }
  }

}
