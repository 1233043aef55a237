package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalletia.one.R

/** The views of layout home_layout, found by id as generated view binding does. */
class HomeLayoutBinding(
    val root: LinearLayout,
    val buttonLogin: Button,
    val imageViewAvatarGuest: ImageView,
    val imageViewNotificationsTenant: ImageView,
    val imageViewNotificationsShopper: ImageView,
    val imageViewNotificationsNoLandlord: ImageView,
    val textViewAccountTenant: TextView,
    val textViewAccountShopper: TextView,
    val textViewAccountNoLandlord: TextView,
    val textViewBuildingTenant: TextView,
    val textViewBuildingNoLandlord: TextView,
    val layoutGuest: ViewGroup,
    val layoutTenant: ViewGroup,
    val layoutShopper: ViewGroup,
    val layoutNoLandlord: ViewGroup,
    val recyclerViewServicesTenant: RecyclerView,
    val recyclerViewPlaceholderTenant: View,
    val recyclerViewServicesShopper: RecyclerView,
    val recyclerViewPlaceholderShopper: View
) {
    /** The three account badges (tenant, shopper, no landlord) under the names the Activities tab's badge update uses. */
    val tvPrimary: TextView get() = textViewAccountTenant
    val tvSecondary: TextView get() = textViewAccountShopper
    val tvTertiary: TextView get() = textViewAccountNoLandlord

    /**
     * The services section of the tenant layout (list and its placeholder) and of the shopper layout
     * (the alt pair), under the names the services and profile error handlers use: an error shows
     * the placeholder in place of the list, the reverse of ObtaVoFragment.showServiceList.
     */
    val contentView: View get() = recyclerViewServicesTenant
    val errorView: View get() = recyclerViewPlaceholderTenant
    val altContentView: View get() = recyclerViewServicesShopper
    val altErrorView: View get() = recyclerViewPlaceholderShopper

    /** The notification bells of the tenant, shopper and no-landlord layouts. */
    val notificationBell: ImageView get() = imageViewNotificationsTenant
    val altNotificationBell: ImageView get() = imageViewNotificationsShopper
    val guestNotificationBell: ImageView get() = imageViewNotificationsNoLandlord

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HomeLayoutBinding {
            val root = inflater.inflate(R.layout.home_layout, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): HomeLayoutBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(root: View): HomeLayoutBinding = HomeLayoutBinding(
            root as LinearLayout,
            root.findViewById(R.id.buttonLogin)!!,
            root.findViewById(R.id.imageViewAvatarGuest)!!,
            root.findViewById(R.id.imageViewNotificationsTenant)!!,
            root.findViewById(R.id.imageViewNotificationsShopper)!!,
            root.findViewById(R.id.imageViewNotificationsNoLandlord)!!,
            root.findViewById(R.id.textViewAccountTenant)!!,
            root.findViewById(R.id.textViewAccountShopper)!!,
            root.findViewById(R.id.textViewAccountNoLandlord)!!,
            root.findViewById(R.id.textViewBuildingTenant)!!,
            root.findViewById(R.id.textViewBuildingNoLandlord)!!,
            root.findViewById(R.id.layoutGuest)!!,
            root.findViewById(R.id.layoutTenant)!!,
            root.findViewById(R.id.layoutShopper)!!,
            root.findViewById(R.id.layoutNoLandlord)!!,
            root.findViewById(R.id.recyclerViewServicesTenant)!!,
            root.findViewById(R.id.recyclerViewPlaceholderTenant)!!,
            root.findViewById(R.id.recyclerViewServicesShopper)!!,
            root.findViewById(R.id.recyclerViewPlaceholderShopper)!!
        )
    }
}
