/*
 * Shows seven weekday checkboxes, each with a tappable label, and reports whether any day is
 * checked. onCreate loads the localized day names, the title and the preselected day names from
 * arguments. onCreateView binds the views and keys each checkbox by its localized name in
 * checkBoxesByDay, and onResume then checks the boxes named in the preselection. Every checkbox
 * change goes through notifySelectionChanged, which emits the any-checked flag on selectionState
 * and passes it to the title bar. onCreate must run before onCreateView, because the map keys read
 * the lateinit day names.
 */
package app.cyneza.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.util.getParcelableListCompat
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorActionSupplier
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import rx.EventChannel
import rx.LazyFactory
import app.fragments.MessageSupplier
import kotlin.collections.LinkedHashMap
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBindings

class DaySelectionFragment : BaseDaySelectionFragment() {
    /**
     * Assigned only after every required view is found in onCreateView. notifySelectionChanged
     * asserts it is non-null, so calling that method before the view exists throws.
     */
    var binding: DaySelectionBindings? = null
    val logger: EventChannel = LazyFactory.create {}
    /**
     * Localized weekday names loaded in onCreate and used as keys of checkBoxesByDay; reading any
     * of them before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var daySunday
        : String
    lateinit var dayMonday
        : String
    lateinit var dayTuesday
        : String
    lateinit var dayWednesday
        : String
    lateinit var dayThursday
        : String
    lateinit var dayFriday
        : String
    lateinit var daySaturday
        : String
    /**
     * Subtitle for onConfigureTitleBar; empty when the arguments or ARG_TITLE are absent.
     */
    private lateinit var fragmentTitle
        : String
    /**
     * Day names to preselect, compared with the localized names by string equality; empty when
     * there are no arguments or the list lookup yields null.
     */
    private lateinit var selection
        : List<String>
    /**
     * Receives a NoSelectionAnimation2 carrying the any-day-checked flag on every checkbox change.
     */
    private val selectionState
        : EventChannel = LazyFactory.create {}
    /**
     * Maps each localized day name to its checkbox in insertion order, Sunday first. If two
     * localized names were equal, the later put would replace the earlier checkbox, and only one
     * of them could be preselected by that name.
     */
    private val checkBoxesByDay: MutableMap<String, CheckBox?> = LinkedHashMap()

    /**
     * Inflates the layout and looks up each required view in order, storing its id in missingId
     * just before the lookup. The first null result leaves the run block, and the method then
     * throws naming that id. The flow, the item container and both spacers are only checked for
     * presence and are not kept in the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val inflate: View = inflater.inflate(LayoutIds.day_selection_fragment, container, false)
        // Id of the view being looked up; reported when a required view is missing.
        var missingId = ViewIds.checkBoxFriday
        // return@run leaves only this block and falls through to the throw below; the success path
        // returns from onCreateView inside the block.
        run {
            val checkboxFriday = ViewBindings.findChildViewById(inflate, missingId) as CheckBox? ?: return@run
            missingId = ViewIds.checkBoxMonday
            val checkboxMonday = ViewBindings.findChildViewById(inflate, missingId) as CheckBox? ?: return@run
            missingId = ViewIds.checkBoxSaturday
            val checkboxSaturday = ViewBindings.findChildViewById(inflate, missingId) as CheckBox? ?: return@run
            missingId = ViewIds.checkBoxSunday
            val checkboxSunday = ViewBindings.findChildViewById(inflate, missingId) as CheckBox? ?: return@run
            missingId = ViewIds.checkBoxThursday
            val checkboxThursday = ViewBindings.findChildViewById(inflate, missingId) as CheckBox? ?: return@run
            missingId = ViewIds.checkBoxTuesday
            val checkboxTuesday = ViewBindings.findChildViewById(inflate, missingId) as CheckBox? ?: return@run
            missingId = ViewIds.checkBoxWednesday
            val checkboxWednesday = ViewBindings.findChildViewById(inflate, missingId) as CheckBox? ?: return@run
            missingId = ViewIds.flowSelection
            ViewBindings.findChildViewById(inflate, missingId) as Flow? ?: return@run
            // A root of any other type fails here with ClassCastException rather than with the
            // missing-view message.
            val root = inflate as NestedScrollView
            missingId = ViewIds.itemContainer
            ViewBindings.findChildViewById(inflate, missingId) as ConstraintLayout? ?: return@run
            missingId = ViewIds.spaceBottom
            ViewBindings.findChildViewById(inflate, missingId) as Space? ?: return@run
            missingId = ViewIds.spacer
            ViewBindings.findChildViewById(inflate, missingId) as Space? ?: return@run
            missingId = ViewIds.textViewFriday
            val textViewFriday = ViewBindings.findChildViewById(inflate, missingId) as TextView? ?: return@run
            missingId = ViewIds.textViewMonday
            val textViewMonday = ViewBindings.findChildViewById(inflate, missingId) as TextView? ?: return@run
            missingId = ViewIds.textViewSaturday
            val textViewSaturday = ViewBindings.findChildViewById(inflate, missingId) as TextView? ?: return@run
            missingId = ViewIds.textViewSunday
            val textViewSunday = ViewBindings.findChildViewById(inflate, missingId) as TextView? ?: return@run
            missingId = ViewIds.textViewThursday
            val textViewThursday = ViewBindings.findChildViewById(inflate, missingId) as TextView? ?: return@run
            missingId = ViewIds.textViewTuesday
            val textViewTuesday = ViewBindings.findChildViewById(inflate, missingId) as TextView? ?: return@run
            missingId = ViewIds.textViewWednesday
            val textViewWednesday = ViewBindings.findChildViewById(inflate, missingId) as TextView? ?: return@run

            binding = DaySelectionBindings(
                root, checkboxFriday, checkboxMonday, checkboxSaturday, checkboxSunday, checkboxThursday, checkboxTuesday, checkboxWednesday, textViewFriday, textViewMonday, textViewSaturday, textViewSunday, textViewThursday, textViewTuesday, textViewWednesday
            )
            val localBinding = binding!!

            // Tapping a label flips its checkbox, and that change then fires the checkbox's
            // listener, so labels and boxes share one notification path.
            textViewMonday.setOnClickListener { localBinding.checkBoxMonday.isChecked = !localBinding.checkBoxMonday.isChecked }
            textViewTuesday.setOnClickListener { localBinding.checkBoxTuesday.isChecked = !localBinding.checkBoxTuesday.isChecked }
            textViewWednesday.setOnClickListener { localBinding.checkBoxWednesday.isChecked = !localBinding.checkBoxWednesday.isChecked }
            textViewThursday.setOnClickListener { localBinding.checkBoxThursday.isChecked = !localBinding.checkBoxThursday.isChecked }
            textViewFriday.setOnClickListener { localBinding.checkBoxFriday.isChecked = !localBinding.checkBoxFriday.isChecked }
            textViewSaturday.setOnClickListener { localBinding.checkBoxSaturday.isChecked = !localBinding.checkBoxSaturday.isChecked }
            textViewSunday.setOnClickListener { localBinding.checkBoxSunday.isChecked = !localBinding.checkBoxSunday.isChecked }

            // All seven boxes call the same method and ignore view and isChecked, because the
            // method rereads every box.
            checkboxMonday.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { view, isChecked ->
                notifySelectionChanged()
            })

            checkboxTuesday.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { view, isChecked ->
                notifySelectionChanged()
            })

            checkboxWednesday.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { view, isChecked ->
                notifySelectionChanged()
            })

            checkboxThursday.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { view, isChecked ->
                notifySelectionChanged()
            })

            checkboxFriday.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { view, isChecked ->
                notifySelectionChanged()
            })

            checkboxSaturday.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { view, isChecked ->
                notifySelectionChanged()
            })

            checkboxSunday.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { view, isChecked ->
                notifySelectionChanged()
            })

            val boundViews = binding!!
            // Keys come from the day names set in onCreate, and values come from the finished
            // binding.
            checkBoxesByDay[daySunday] = boundViews.checkBoxSunday
            checkBoxesByDay[dayMonday] = boundViews.checkBoxMonday
            checkBoxesByDay[dayTuesday] = boundViews.checkBoxTuesday
            checkBoxesByDay[dayWednesday] = boundViews.checkBoxWednesday
            checkBoxesByDay[dayThursday] = boundViews.checkBoxThursday
            checkBoxesByDay[dayFriday] = boundViews.checkBoxFriday
            checkBoxesByDay[daySaturday] = boundViews.checkBoxSaturday

            return binding!!.root
        }
        // Reached only when a lookup returned null; missingId still holds that view's id, so if
        // textViewMonday is absent the message names its resource.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Null when the fragment is not attached or when the activity is not a MainActivity.
     */
    override fun getMainActivity(): BaseActivity? {
        return activity as? MainActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.daySunday = getString(StringResIds.sunday)
        this.dayMonday = getString(StringResIds.monday)
        this.dayTuesday = getString(StringResIds.tuesday)
        this.dayWednesday = getString(StringResIds.wednesday)
        this.dayThursday = getString(StringResIds.thursday)
        this.dayFriday = getString(StringResIds.friday)
        this.daySaturday = getString(StringResIds.saturday)
        this.fragmentTitle = arguments?.getString("ARG_TITLE") ?: ""
        this.selection = arguments?.let {
            it.getParcelableListCompat("ARG_SELECTION", String::class
                .java)
        } ?: emptyList()
    }

    /**
     * Only ever checks boxes and never unchecks them; names without a matching key are skipped by
     * the safe call. A box that changes from unchecked to checked fires notifySelectionChanged, so
     * a matching preselection makes the title bar text visible.
     */
    override fun onResume() {
        super.onResume()
        val iterator = selection.iterator()
        while (iterator.hasNext()) {
            checkBoxesByDay[iterator.next()]?.setChecked(true)
        }
    }

    /**
     * Does nothing unless the host is a MainActivity. It sets the subtitle, a left chevron icon
     * and a right text from the done string, and hands CalnoLorActionSupplier and MessageSupplier
     * instances to observeListener and launchAction. setTextVisible(false) starts the text hidden
     * until notifySelectionChanged passes true.
     */
    override fun onConfigureTitleBar() {
        val resolvedTitlebar = getActivity() as? MainActivity
        if (resolvedTitlebar == null) return

        resolvedTitlebar.updateState()
        resolvedTitlebar.setSubtitle(fragmentTitle)
        resolvedTitlebar.setBusy(true)
        BaseActivity.setDrawableAsync(
            resolvedTitlebar,
            AppCompatResources.getDrawable(requireContext(), DrawableRes.ic_topbar_system_chevron_left)
        )
        BaseActivity.setTextAsync(resolvedTitlebar, null)
        resolvedTitlebar.observeListener(CalnoLorActionSupplier(resolvedTitlebar, 3))
        resolvedTitlebar.setTextVisible(false)
        BaseActivity.setDrawable(resolvedTitlebar, null)
        BaseActivity.setRightText(resolvedTitlebar, resolvedTitlebar.getString(StringResIds.done))
        resolvedTitlebar.launchAction(
            MessageSupplier(this, 4)
        )
    }

    /**
     * Recomputes the flag from all seven boxes instead of only the changed one: for example, only
     * Friday checked gives true and none checked gives false. It then emits the flag and passes it
     * to setTextVisible on a MainActivity host. binding!! throws if the view has not been created.
     */
    fun notifySelectionChanged() {
        val localBinding = binding!!

        val checked = localBinding.checkBoxMonday.isChecked || localBinding.checkBoxTuesday.isChecked || localBinding.checkBoxWednesday.isChecked || localBinding.checkBoxThursday.isChecked || localBinding.checkBoxFriday.isChecked || localBinding.checkBoxSaturday.isChecked || localBinding.checkBoxSunday.isChecked
        selectionState.emit(NoSelectionAnimation2(checked))

        (getActivity() as? MainActivity)?.setTextVisible(checked)

    }

}
