package elrerel

import com.jalletia.one.obtavo.model.AcAhuInfo

/**
 * Passes the name through unchanged, so a null name stays null.
 */
class AhuNameGetter : Function1<AcAhuInfo, String?> {
    override fun invoke(ahu: AcAhuInfo): String? {
        return ahu.name
    }
}
