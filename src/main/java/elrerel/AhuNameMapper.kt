/*
 * Maps an AcAhuInfo to its name, which may be null.
 */
package elrerel

import com.jalletia.one.obtavo.model.AcAhuInfo

class AhuNameMapper : Function1<AcAhuInfo, String?> {
    override fun invoke(it: AcAhuInfo): String? {
        return it.name
    }
}
