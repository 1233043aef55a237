package app.state

import app.store.CountTracker
import events.LazyFactory

class Counter : CountTracker {
    private val dispatcher = LazyFactory.of(CounterChannelName())
    
    override var count: Int = 0
        private set
    
    override fun setCount(count: Int) {
        // If send throws, count keeps its old value.
        dispatcher.send(SetCountAction(count))
        this.count = count
    }
    
    override fun reset() {
        dispatcher.send(ResetCountAction(0))
        count = 0
    }
}
