package validation

import com.jalletia.common.model.Resource

/** Checks on a loaded Resource. */
object ResourceChecks {
    /** True when the resource holds no data, or an empty collection. */
    @JvmStatic
    fun isEmpty(resource: Resource<*>): Boolean {
        val data = resource.data
        return data == null || (data is Collection<*> && data.isEmpty())
    }
}
