/*
 * Each class is a message supplier for the Building tab's set-up logging; the string is built on
 * every invoke from the values captured at construction.
 */
package app.accountsetup

/** The log lines of the Building tab's set-up steps. */
class DefaultBuildingNameLog(private val name: String?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "bindBuildingName: defaultBuildingName = $name"
}

class SectionVisibilityLog(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "updateSectionVisibility"
}

class ViewCreatedLog(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "onViewCreated"
}

class CategoryItem(private val unitId: Long) : () -> Any? {
    override fun invoke(): Any? = "onAccountError: unitId = $unitId"
}
