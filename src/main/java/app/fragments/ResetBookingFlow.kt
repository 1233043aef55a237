/*
 * Lets a NotificationDetailsFragment end its booking flow when started as a suspend coroutine
 * block, with invoke delegating to run. Without a MainActivity it does nothing. Otherwise it
 * checks the top back stack entry twice, once against this fragment's class name and once against
 * HostActivityFragment's. On a match it calls matchesFragment(null). Finally it sets NEW_BOOKING
 * and selects the facility management tab.
 */
package app.fragments

import androidx.core.content.edit
import com.jalletia.one.R
import kotlinx.coroutines.CoroutineScope

class ResetBookingFlow(private val fragment: NotificationDetailsFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        fragment.run {
            logger.run {
                var activity = getMainActivity()

                // Leaves logger.run, and since that block is the last statement, the whole flow
                // ends.
                if (activity == null) return@run
                activity = activity!!

                activity.run {
                    val backstackManager = supportFragmentManager
                    val bottomSheetFragmentTag = NotificationDetailsFragment::class.java.name
                    // Reading the top entry of an empty back stack would throw, so the count is
                    // checked first.
                    if (backstackManager.backStackEntryCount > 0) {
                        val entry = backstackManager.getBackStackEntryAt(backstackManager.backStackEntryCount - 1)
                        logger.debug { "Top back stack entry: ${entry.name}" }
                        if (entry.name == bottomSheetFragmentTag) {
                            matchesFragment(null)
                        }
                    }
                }

                // The back stack is read again here, so this check sees any change made by the
                // step above.
                activity.run {
                    val backstackManager = supportFragmentManager
                    val bottomSheetFragmentTag = HostActivityFragment::class.java.name

                    if (backstackManager.backStackEntryCount > 0) {
                        val entry = backstackManager.getBackStackEntryAt(backstackManager.backStackEntryCount - 1)
                        logger.debug { "Top back stack entry: ${entry.name}" }
                        if (entry.name == bottomSheetFragmentTag) {
                            matchesFragment(null)
                        }
                    }
                }


                activity.run {
                    // The core-ktx edit helper applies the change asynchronously unless commit is
                    // requested.
                    sharedPreferences.edit {
                        putBoolean("NEW_BOOKING", true)
                    }
                    selectTabById(R.id.navFacilityManagement)
                }
            }
        }
    }
}
