package actions

/** Log message of the event details' request count refresh (ListCountRefreshCoroutine); kind tells the call sites apart. */
class ListUpdateAction(private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "listUpdate: kind = $kind, $value"
}
