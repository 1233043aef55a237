package elrerel

import com.jalletia.one.obtavo.model.AcAhuInfo

/**
 * Passes the name through unchanged.
 */
class AhuNameGetter : Function1<AcAhuInfo, String> {
    override fun invoke(ahu: AcAhuInfo): String {
        return ahu.name
    }
}
