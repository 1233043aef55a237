/*
 * A two-argument function object whose behaviour is chosen by kind. With kind 0 it casts its
 * arguments to SaverScope and AlertDialogButtonStates and returns a fixed string. With any other
 * kind it treats them as a KClass and a type list and passes them to calls on pn.m_2 and bi.
 */
package app.ui3

import androidx.compose.runtime.saveable.SaverScope
import kotlin.reflect.KClass
import kotlinx.serialization.modules.SerializersModuleKt

internal class StateSaverFactory(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> {
                p1 as SaverScope
                p2 as AlertDialogButtonStates
                "nothing"
            }

            else -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                // The !! throws NullPointerException if this call returns null.
                val serializers = pn.m_2.e(SerializersModuleKt.a, types, true)!!
                pn.m_2.a(clazz, serializers, bi.m2_2(types, 2))
            }
        }
}
