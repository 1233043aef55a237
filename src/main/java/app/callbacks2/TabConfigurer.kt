package app.callbacks2

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker

/**
 * One object serves two callbacks, and which one runs decides how target is cast.
 */
class TabConfigurer(private val target: Any) :
    TabLayoutMediator.TabConfigurationStrategy,
    Continuation<Any?, Any?> {
    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
        val fragment = target as EventListFragment
        fragment.eventChannel.send(SetupTabsLog(tab, position))
        // position indexes tabTitles directly, so it must be below its size.
        tab.text = fragment.tabTitles[position]
    }

    override fun then(task: Task<Any?>) = CrashlyticsWorker.e(target as Runnable, task)
}
