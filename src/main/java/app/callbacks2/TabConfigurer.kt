/*
 * Serves two roles over one untyped target: as a tab strategy it treats the target as the event
 * list, logging and titling each tab, and as a task continuation it runs the target as a Runnable.
 */
package app.callbacks2

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.gms.tasks.Tasks

class TabConfigurer(private val target: Any) :
    TabLayoutMediator.TabConfigurationStrategy,
    Continuation<Any?, Any?> {
    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
        val fragment = target as EventListFragment
        fragment.eventChannel.send(SetupTabsLog(tab, position))
        // The title is looked up by position, so tabTitles needs an entry for each tab index.
        tab.text = fragment.tabTitles[position]
    }

    // Runs the queued work after the previous task, whatever its outcome.
    override fun then(task: Task<Any?>): Any? {
        (target as Runnable).run()
        return Tasks.forResult(null)
    }
}
