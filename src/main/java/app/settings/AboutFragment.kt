/*
 * Shows the About screen: it sets up the MainActivity title bar and inflates a layout whose three
 * text views show the app version, an OS build string and the Android release. onCreateView finds
 * each required child by ID and throws with the resource name if any is missing. It then wraps the
 * root and the three text views in a SimpleLayoutBinding and fills the texts from the two injected
 * objects.
 */
package app.settings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.DrawableRes
import app.di.LayoutIds
import res.StringResIds
import app.di.ViewIds
import app.files.FileIndex
import app.session2.SessionController
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.BroadcastLogSupplier
import com.jalletia.one.view.activity.MainActivity
import javax.inject.Inject
import ui.binding.SimpleLayoutBinding
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBindings

class AboutFragment : HiltBaseFragment() {

    /**
     * Set in onCreateView and read back there for the returned root; it is null before the first
     * view is created.
     */
    private var binding: SimpleLayoutBinding? = null

    /**
     * Supplies the text shown as the OS build, through getToken().
     */
    @Inject
    lateinit var buildWrapper: SessionController

    /**
     * Supplies VERSION_NAME for the app version line.
     */
    @Inject
    lateinit var buildConfigWrapper: FileIndex


    /**
     * Null when the fragment is detached or hosted by another activity type.
     */
    override fun getMainActivity(): BaseActivity? {
        return activity as? MainActivity
    }

    /**
     * Does nothing unless the host is MainActivity; otherwise it sets the About subtitle and a
     * chevron icon, and clears the other text, drawable and right-side text slots.
     */
    override fun onConfigureTitleBar() {
        val activity = activity as? MainActivity ?: return

        activity.updateState()
        activity.setSubtitle(activity.getString(StringResIds.pref_title_about))
        val icon = AppCompatResources.getDrawable(activity, DrawableRes.ic_topbar_system_chevron_left)
        activity.setDrawableAsync(icon)
        activity.setTextAsync(null)
        activity.setBusy(true)
        activity.observeListener(BroadcastLogSupplier(activity, 4))
        activity.setDrawable(null)
        activity.setRightText(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the caller adds the returned root.
        val view = inflater.inflate(LayoutIds.about_fragment, container, false)

        // Each lookup throws a NullPointerException naming the missing ID, so about_fragment must
        // contain all nine IDs looked up here.
        val flowFree = ViewBindings.findChildViewById<Flow>(view, ViewIds.flowFree)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.flowFree))
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        val layoutRoot = view as ConstraintLayout
        val imageViewLogo = ViewBindings.findChildViewById<ImageView>(view, ViewIds.imageViewLogo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.imageViewLogo))
        val space1 = ViewBindings.findChildViewById<Space>(view, ViewIds.space1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.space1))
        val space2 = ViewBindings.findChildViewById<Space>(view, ViewIds.space2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.space2))
        val space3 = ViewBindings.findChildViewById<Space>(view, ViewIds.space3)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.space3))
        val tvAppName = ViewBindings.findChildViewById<TextView>(view, ViewIds.textViewAppName)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.textViewAppName))
        val tvOsBuild = ViewBindings.findChildViewById<TextView>(view, ViewIds.textViewOsBuild)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.textViewOsBuild))
        val tvOsVersion = ViewBindings.findChildViewById<TextView>(view, ViewIds.textViewOsVersion)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.textViewOsVersion))
        val tvAppVersion = ViewBindings.findChildViewById<TextView>(view, ViewIds.textViewVersion)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.textViewVersion))


        binding = SimpleLayoutBinding(
            layoutRoot,
            tvOsBuild,
            tvOsVersion,
            tvAppVersion
        )

        tvAppVersion.text = getString(
            StringResIds.about_app_version,
            buildConfigWrapper.VERSION_NAME
        )
        tvOsBuild.text = getString(
            StringResIds.about_os_build,
            buildWrapper.getToken()
        )

        // The OS name is a fixed literal and the version comes from Build.VERSION.RELEASE; for
        // example, a release of "14" fills the second format argument.
        tvOsVersion.text = getString(
            StringResIds.about_os_version,
            "Android",
            Build.VERSION.RELEASE
        )

        // Non-null here because binding was assigned just above.
        return binding!!.rootView
    }
}
