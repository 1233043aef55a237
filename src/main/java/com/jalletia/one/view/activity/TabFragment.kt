/*
 * Defines the app's tabs, each tying a BaseFragment subclass to a menu item id. It maps back to a
 * tab from either a menu id or a fragment instance. Each tab's order and visibility are read from
 * the AppConstants tables.
 */
package com.jalletia.one.view.activity

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import app.accountsetup.ObtaVoFragment
import app.di.AppConstants
import app.cyneza.ui2.MobileAccessFragment
import app.ui.CommunityFragment
import activities.ActivitiesFragment
import com.jalletia.one.R
import com.jalletia.one.view.fragment.BaseFragment
import kotlin.reflect.KClass

@Keep
enum class TabFragment(val fragmentClass : KClass<out BaseFragment>,
                       val menuId: Int
) {
    ACCESS(MobileAccessFragment::class, R.id.navAccess),
    ACTIVITIES(ActivitiesFragment::class, R.id.navActivities),
    BUILDING(ObtaVoFragment::class, R.id.navFacilityManagement),
    COMMUNITY(CommunityFragment::class, R.id.navCommunity);

    /**
     * This builds a new instance by reflection on every read, so each tab fragment class needs an
     * accessible no-argument constructor.
     */
    val newFragment: Fragment
        get() = fragmentClass.java.getDeclaredConstructor().newInstance()

    /**
     * Tabs missing from TAB_ORDER get order 0.
     */
    val order: Int
        get() = AppConstants.TAB_ORDER[this] ?: 0

    /**
     * Tabs missing from TAB_VISIBILITY are hidden.
     */
    val visible: Boolean
        get() = AppConstants.TAB_VISIBILITY[this] ?: false

    companion object {
        /**
         * Unknown ids return null; if two tabs shared an id, the first one listed would win.
         */
        fun fromMenuId(id: Int): TabFragment? {
            return when(id) {
                ACCESS.menuId -> ACCESS
                ACTIVITIES.menuId -> ACTIVITIES
                BUILDING.menuId -> BUILDING
                COMMUNITY.menuId -> COMMUNITY
                else -> null
            }
        }

        fun fromFragment(fragment: Fragment?): TabFragment? {
            // Exact runtime classes are compared, so a subclass of a tab fragment, or a null
            // fragment, yields null.
            return when(fragment?.javaClass) {
                ACCESS.fragmentClass.java -> ACCESS
                ACTIVITIES.fragmentClass.java -> ACTIVITIES
                BUILDING.fragmentClass.java -> BUILDING
                COMMUNITY.fragmentClass.java -> COMMUNITY
                else -> null
            }
        }
    }
}
