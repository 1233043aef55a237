/*
 * A dialog fragment that works in three steps. onCreate reads the request key and two AHU lists
 * from its arguments. onCreateView inflates a layout holding one RecyclerView, and onViewCreated
 * hands both lists to AhuSelectionAdapter. onConfigureTitleBar sets up the host MainActivity's
 * title bar, wiring the right-hand Done text through ValueSupplier2. The order matters: the lists
 * must be read before the adapter is built, and binding must be set before onViewCreated uses it.
 */
package elrerel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.ValueSupplier2
import app.di.DrawableRes
import app.di.LayoutIds
import app.di.ViewIds
import app.fragments.SwitchAction
import app.ui.list.AhuSelectionAdapter
import app.util.DispatcherProvider
import app.util.getParcelableListCompat
import com.jalletia.one.obtavo.model.AcAhuInfo
import com.jalletia.one.view.activity.MainActivity
import drawable.DrawableLoader
import res.StringResIds
import rx.EventChannel
import rx.LazyFactory
import ui.binding.AhuSelectionBinding
import view.ViewFinder
import javax.inject.Inject

/**
 * Lists the AHUs given in ARG_AHU_LIST with those of ARG_AHU_SELECTION checked. Done sends the
 * checked AHUs back under ARG_REQUEST_KEY (ValueSupplier2 kind 3).
 */
class AhuSelectionFragment : BaseInjectedDialogFragment() {

    @Inject
    lateinit var helper: DispatcherProvider

    val actionQueue: EventChannel = LazyFactory.create {}

    var binding: AhuSelectionBinding? = null
    var requestKey: String = ""
    var ahus: List<AcAhuInfo> = emptyList()
    var selectedAhus: List<AcAhuInfo> = emptyList()

    override fun getMainActivity(): MainActivity? = activity as? MainActivity

    override fun onConfigureTitleBar() {
        // Outside a MainActivity there is no title bar to set, so the method returns without doing
        // anything.
        val fm = getMainActivity() ?: return
        fm.resetTitleBar()
        fm.setSubtitle(fm.getString(StringResIds.select_ahus))
        fm.setBusy(true)
        fm.setDrawableAsync(DrawableLoader.getDrawable(requireContext(), DrawableRes.ic_topbar_system_chevron_left))
        fm.setTextAsync(null)
        fm.observeListener(SwitchAction(fm, 0))
        fm.setTextVisible(true)
        fm.setRightText(fm.getString(StringResIds.done))
        fm.launchAction(ValueSupplier2(this, 3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Absent arguments fall back to an empty key and empty lists, so the adapter gets no items
        // rather than failing.
        requestKey = arguments?.getString("ARG_REQUEST_KEY") ?: ""
        ahus = arguments?.getParcelableListCompat("ARG_AHU_LIST", AcAhuInfo::class.java) ?: emptyList()
        selectedAhus = arguments?.getParcelableListCompat("ARG_AHU_SELECTION", AcAhuInfo::class.java) ?: emptyList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.fm_ac_extension_ahu_selection_fragment, container, false)
        // A layout without recyclerViewAhus throws here, naming the id, as the generated bindings
        // do.
        val recyclerView = ViewFinder.findChildViewById<RecyclerView>(ViewIds.recyclerViewAhus, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.recyclerViewAhus)
            )
        binding = AhuSelectionBinding(view, recyclerView)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding was set in onCreateView, which runs first; with three AHUs listed and one
        // selected, the adapter gets both lists.
        binding!!.recyclerView.adapter = AhuSelectionAdapter(ahus, selectedAhus)
    }
}
