/*
 * Holds a count that only setCount and reset can change, because the setter is private. Each
 * change first sends a lazily built log line to the dispatcher. reset returns the count to 0.
 */
package app.state

import app.store.CountTracker
import rx.LazyFactory

class Counter : CountTracker {
    private val dispatcher = LazyFactory.of {}
    
    override var count: Int = 0
        private set
    
    override fun setCount(count: Int) {
        dispatcher.send { "setCount: count = $count" }
        this.count = count
    }
    
    override fun reset() {
        dispatcher.send { "reset" }
        count = 0
    }
}
