@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.screens

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

// Looks up the serializer of a class, falling back to a polymorphic one for interfaces, as a nullable serializer.
@OptIn(InternalSerializationApi::class)
val findNullableSerializer: (KClass<*>) -> KSerializer<Any?>? = { kClass ->
    val anyClass = kClass as KClass<Any>
    val serializer = anyClass.serializerOrNull()
        ?: if (anyClass.isInterface()) PolymorphicSerializer(anyClass) else null
    serializer?.nullable
}
