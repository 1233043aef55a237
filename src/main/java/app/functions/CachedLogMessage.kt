package app.functions

import app.cache.disk.ListConcat

/**
 * Supplies a log message for [kind] 0 and 1, otherwise the third item as an [Int].
 */
class CachedLogMessage(private val items: List<*>, private val kind: Int) : () -> Any? {
    /**
     * Any other kind needs at least three items with the third an Int, or this throws.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> ListConcat.join("getQuestionnaireTemplates: cached = ", items)
        1 -> ListConcat.join("getChatSubjectByPostId: entities = ", items)
        else -> items[2] as Int
    }
}
