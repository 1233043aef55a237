package app.tasks

import com.jalletia.one.view.fragment.BaseFragment

/**
 * Posted by a fragment's onCreate so that its onInitialize runs once onCreate has returned. kind
 * tells the posting screen (1: the Access tab).
 */
class DeferredInitTask(private val fragment: BaseFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.onInitialize()
    }
}
