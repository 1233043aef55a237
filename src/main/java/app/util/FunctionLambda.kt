package app.util

import elrerel.NewAdHocExtensionFragment
import androidx.appcompat.widget.PopupMenu

class FunctionLambda(
    val arity: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any> {
    /**
     * Arity 0 formats two strings. Any other arity expects a NewAdHocExtensionFragment and a PopupMenu,
     * and throws on other types or a null binding.
     */
    override fun invoke(): Any {
        when (arity) {
            0 -> return "es: ${first as String?} => ${second as String?}"

            else -> {
                val fragment = first as NewAdHocExtensionFragment
                val popup = second as PopupMenu
                fragment.binding!!.apply {
                    ahuEdit.requestFocus()
                    if (ahuEdit.text.isNullOrBlank().not()) {
                        popup.show()
                    }
                }
                return Unit
            }
        }
    }

}
