package app.obtavo.coroutines

import com.jalletia.one.obtavo.model.CalnoLorInfo2

/**
 * A predicate to verify that season parking info is not the default data.
 */
internal class IsNotDefaultInfoPredicate {

    /**
     * Verifies if the specified [info] is not the default data.
     *
     * @return `true` if it is not the default data, otherwise `false`.
     */
    operator fun invoke(info: CalnoLorInfo2) = info != CalnoLorInfo2.dummy
}
