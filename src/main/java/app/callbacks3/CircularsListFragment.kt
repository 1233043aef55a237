/*
 * Calling a DeferredValue casts the stored source according to kind and builds the value only
 * then: a debug string naming the selected office centre, a polymorphic serializer's descriptor,
 * or a debug string naming a URI.
 */
package app.callbacks3

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.jalletia.one.common.model.OfficeCentreInfo
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Produces a value on demand; [kind] selects what is built from [source].
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class DeferredValue(val source: Any, val kind: Int) : () -> Any {
    /**
     * Kind 0 expects a MutableState holding an OfficeCentreInfo or null, kind 1 a
     * PolymorphicSerializer, and any other kind a Uri; a source of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(): Any = when (kind) {
        0 -> "ScreenContent: selectedOfficeCentre = " +
                ((source as MutableState<*>).value as OfficeCentreInfo?)

        1 -> {
            val serializer = source as PolymorphicSerializer<*>
            // Descriptor bound to the serializer's base class
            serializer.descriptor
        }

        else -> "parseResult: uri = " + (source as Uri)
    }
}
