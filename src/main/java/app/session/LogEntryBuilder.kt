/*
 * Collects the message and details that the logging extensions read after applying a LogBuilder
 * block; message stays null if never set.
 */
package app.session

internal class LogEntryBuilder : LogBuilder {

    var message: String? = null
        private set

    val items = LinkedHashMap<String, Any?>()

    override fun setMessage(message: () -> String) {
        this.message = message()
    }

    override fun setItemsAndMessage(
        vararg items: Pair<String, Any?>,
        message: () -> String
    ) {
        // A repeated key keeps its last value but keeps its first-insertion position.
        items.forEach {
            this.items[it.first] = it.second
        }
        setMessage(message)
    }
}
