package app.ui3

import com.jalletia.one.common.model.SystemData
import h1.f1_2
import h1.q_2

class ContentTransformMapper(private val type: Int) : Function1<Any?, Any?> {
    /**
     * Type 0 ignores item. Any other type gives a SystemData's label, or null for anything else.
     */
    override fun invoke(item: Any?): Any? = when (type) {
        0 -> q_2.c(
            f1_2.d(null, 3).b(
                f1_2.c()
            ), f1_2.e(null, 3).b(
                f1_2.h()
            )
        )
        else -> (item as? SystemData)?.label
    }
}
