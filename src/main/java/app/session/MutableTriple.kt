package app.session

import com.jalletia.one.facility.model.SmartDevice
import java.io.Serializable

/**
 * Represents a triple of three elements.
 *
 * @param F the type of the first element
 * @param S the type of the second element
 * @param T the type of the third element
 */
data class MutableTriple<F, S, T>(
    var first: SmartDevice? = null,
    var second: Boolean? = null,
    var third: Boolean? = null
) : Serializable
