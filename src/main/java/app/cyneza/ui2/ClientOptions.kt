package app.cyneza.ui2

/** Log message of OnItemSelectedHandler: the account id chosen in the Access tab. */
internal class ClientOptions(private val id: Long) : () -> Any? {
    override fun invoke(): Any? = "onItemSelected: id = $id"
}
