/*
 * Reacts to each state of the list request: loading shows the refresh indicator, success stores
 * the items and hides it, and any other status hides it and shows the message.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.view.activity.BaseActivity

class CalnoLorListObserver(
    private val fragment: CalnoLorFragment,
) : (Resource<List<CalnoLorInfo2>>) -> Unit {
    override fun invoke(resource: Resource<List<CalnoLorInfo2>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // Null data on success becomes an empty list, so the state never holds null.
                fragment.renewalItemsState.value = resource.data ?: emptyList()
                fragment.getMainActivity()?.hideLoading(BaseActivity.LoadingType.REFRESH)
                // The flag is cleared on success and failure alike but left unchanged while
                // loading.
                fragment.hasLoadedConfig = false
            }

            Status.LOADING -> {
                fragment.getMainActivity()?.showLoading(BaseActivity.LoadingType.REFRESH)
            }

            else -> {
                fragment.getMainActivity()?.hideLoading(BaseActivity.LoadingType.REFRESH)
                fragment.setErrorMessage(resource.message)
                fragment.hasLoadedConfig = false
            }
        }
    }
}
